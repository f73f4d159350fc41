package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

import rx.functions.Func1;

/**
 * Wraps a SessionModel row mapper as a Func1. Each Rx item must be a Cursor on the row to map.
 */
final class SessionMapper implements Func1 {
    private final SessionModel.RowMapper mapper;

    private SessionMapper(SessionModel.RowMapper mapper) {
        this.mapper = mapper;
    }

    public static Func1 of(SessionModel.RowMapper mapper) {
        return new SessionMapper(mapper);
    }

    @Override
    public Object call(final Object o) {
        return mapper.map((Cursor)o);
    }
}
