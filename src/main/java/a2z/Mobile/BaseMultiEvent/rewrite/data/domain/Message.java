package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.os.Parcelable;

public abstract class Message implements Message2, Parcelable {
    private static final Message2.Creator<Message> rowFactory = new Message2.Creator<Message>(MessageFactory.getInstance());

    /**
     * Each cursor row maps straight to a Message, with no Builder step.
     */
    @SuppressWarnings("unchecked")
    public static final rx.functions.Func1<Cursor, Message> mapper = MessageMapper.of(rowFactory.createRowMapper());

    public static final AdapterMapper<Message> MAPPER = AdapterMapper.of(rowFactory.createRowMapper());
}
