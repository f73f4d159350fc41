/*
 * Adapts a RowMapper of venue records to an RxJava Func1, so mapping a stream of cursors yields
 * one venue record per call.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

import com.squareup.sqldelight.RowMapper;

import rx.functions.Func1;

final class VenueCursorFunc<R extends Venue.VenueRecord> implements Func1<Cursor, R> {

    private final RowMapper<R> mapper;

    private VenueCursorFunc(RowMapper<R> mapper) {
        this.mapper = mapper;
    }

    public static <R extends Venue.VenueRecord> Func1 of(RowMapper<R> mapper) {
        return new VenueCursorFunc<>(mapper);
    }

    @Override
    public R call(Cursor cursor) {
        return mapper.map(cursor);
    }
}
