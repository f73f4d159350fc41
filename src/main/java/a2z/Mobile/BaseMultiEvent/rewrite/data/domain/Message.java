package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.os.Parcelable;

public abstract class Message implements Message2, Parcelable {
    private static final Message2.Creator<Message> rowFactory = new Creator<Message>(MessageFactory.getInstance());

    /**
     * Each cursor row maps straight to a Message, with no Builder step.
     */
    public static final rx.b.e<Cursor, Message> mapper = MessageMapper.of(rowFactory.createRowMapper());
}
