/*
 * Gives Message rows two cursor-to-Message mappers, both made by one MessageModel.Creator over
 * MessageFactory's shared instance.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.os.Parcelable;

public abstract class Message implements MessageModel, Parcelable {
    private static final MessageModel.Creator<Message> rowFactory = new MessageModel.Creator<Message>(MessageFactory.getInstance());

    /**
     * Each cursor row maps straight to a Message, with no Builder step.
     */
    @SuppressWarnings("unchecked")
    public static final rx.functions.Func1<Cursor, Message> mapper = MessageMapper.of(rowFactory.createRowMapper());

    /**
     * This calls createRowMapper a second time instead of reusing the mapper behind mapper.
     */
    public static final AdapterMapper<Message> MAPPER = AdapterMapper.of(rowFactory.createRowMapper());
}
