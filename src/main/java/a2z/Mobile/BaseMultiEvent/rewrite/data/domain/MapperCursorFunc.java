/*
 * Adapts any SQLDelight RowMapper to a raw Rx Func1, so a stream of Cursor items can be mapped row
 * by row.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

import com.squareup.sqldelight.RowMapper;

import rx.functions.Func1;

final class MapperCursorFunc implements Func1 {
    private final RowMapper mapper;

    private MapperCursorFunc(RowMapper mapper) {
        this.mapper = mapper;
    }

    public static Func1 of(RowMapper mapper) {
        return new MapperCursorFunc(mapper);
    }

    @Override
    public Object call(final Object o) {
        // An item that is not a Cursor fails this cast with ClassCastException.
        return mapper.map((Cursor)o);
    }
}
