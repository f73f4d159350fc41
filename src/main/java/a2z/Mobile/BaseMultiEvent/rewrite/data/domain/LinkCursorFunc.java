/*
 * Adapts a TitledItem.RowMapper to an RxJava Func1 by passing each cursor to its map and returning
 * the result typed as Object.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

import rx.functions.Func1;

final class LinkCursorFunc implements Func1<Cursor, Object> {

    private final TitledItem.RowMapper creator;

    private LinkCursorFunc(TitledItem.RowMapper creator) {
        this.creator = creator;
    }

    public static Func1 of(TitledItem.RowMapper creator) {
        return new LinkCursorFunc(creator);
    }

    @Override
    public Object call(Cursor cursor) {
        return creator.map(cursor);
    }
}
