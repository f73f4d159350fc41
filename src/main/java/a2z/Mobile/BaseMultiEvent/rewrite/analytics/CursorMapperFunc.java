package a2z.Mobile.BaseMultiEvent.rewrite.analytics;

import android.database.Cursor;

import com.squareup.sqldelight.RowMapper;

import rx.functions.Func1;

/**
 * Lets a row mapper serve where a query chain takes a function of the cursor.
 */
final class CursorMapperFunc<T> implements Func1<Cursor, T> {

    private final RowMapper<T> mapper;

    private CursorMapperFunc(RowMapper<T> mapper) {
        this.mapper = mapper;
    }

    public static <T> Func1<Cursor, T> create(RowMapper<T> mapper) {
        return new CursorMapperFunc<>(mapper);
    }

    @Override
    public T call(Cursor cursor) {
        return mapper.map(cursor);
    }
}
