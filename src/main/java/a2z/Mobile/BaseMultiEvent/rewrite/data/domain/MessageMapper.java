package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

import rx.functions.Func1;

/**
 * Wraps a MessageModel row mapper as a Func1. Each Rx item must be a Cursor on the row to map.
 */
final class MessageMapper implements Func1 {
    private final MessageModel.RowMapper mapper;

    private MessageMapper(MessageModel.RowMapper mapper) {
        this.mapper = mapper;
    }

    public static Func1 of(MessageModel.RowMapper mapper) {
        return new MessageMapper(mapper);
    }

    @Override
    public Object call(final Object o) {
        return mapper.map((Cursor)o);
    }
}
