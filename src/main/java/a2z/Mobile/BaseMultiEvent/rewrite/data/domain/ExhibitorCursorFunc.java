/*
 * Wraps any RowMapper of exhibitor-and-row pairs, such as an ExhibitorJoinMapper, as an RxJava
 * Func1, so each cursor passed to call becomes one mapped pair.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

import com.squareup.sqldelight.RowMapper;

import rx.functions.Func1;

final class ExhibitorCursorFunc<R extends Exhibitor.RowIdentified<T>, T extends Exhibitor> implements Func1<Cursor, R> {

    private final RowMapper<R> mapper;

    private ExhibitorCursorFunc(RowMapper<R> mapper) {
        this.mapper = mapper;
    }

    public static <R extends Exhibitor.RowIdentified<T>, T extends Exhibitor> Func1 of(RowMapper<R> mapper) {
        return new ExhibitorCursorFunc<>(mapper);
    }

    @Override
    public R call(Cursor cursor) {
        return mapper.map(cursor);
    }
}
