package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

import com.squareup.sqldelight.RowMapper;

import rx.functions.Func1;

/**
 * A row mapper that is also a Func1, so one constant serves both {@code mapper.map(cursor)} and
 * SqlBrite's {@code mapToList(mapper)}. Each type's {@code MAPPER} is one of these.
 */
public final class AdapterMapper<T> implements Func1<Cursor, T>, RowMapper<T> {
    private final RowMapper<T> adapter;

    private AdapterMapper(RowMapper<T> adapter) {
        this.adapter = adapter;
    }

    public static <T> AdapterMapper<T> of(RowMapper<T> adapter) {
        return new AdapterMapper<>(adapter);
    }

    @Override
    public T map(Cursor cursor) {
        return adapter.map(cursor);
    }

    @Override
    public T call(Cursor cursor) {
        return adapter.map(cursor);
    }
}
