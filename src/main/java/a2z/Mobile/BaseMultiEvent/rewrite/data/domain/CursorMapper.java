/*
 * Adapts an Exhibitor.ExhibitorCursorMapper to the raw RxJava Func1 interface. call casts its
 * argument to Cursor, so any other argument throws ClassCastException.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

final class CursorMapper implements rx.functions.Func1 {
    private final Exhibitor.ExhibitorCursorMapper mapper;

    private CursorMapper(Exhibitor.ExhibitorCursorMapper mapper) {
        this.mapper = mapper;
    }

    public static rx.functions.Func1 of(Exhibitor.ExhibitorCursorMapper mapper) {
        return new CursorMapper(mapper);
    }

    @Override
    public Object call(Object o) {
        return mapper.mapCursor((Cursor) o);
    }
}
