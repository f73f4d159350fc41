/*
 * Adapts an EventCursorMapper to an RxJava Func1, so a stream of cursors can be mapped to event
 * records, one record per call.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

import rx.functions.Func1;

final class EventCursorFunc<T extends Event> implements Func1<Cursor, T> {

    private final Event.EventCursorMapper<T> creator;

    private EventCursorFunc(Event.EventCursorMapper<T> creator) {
        this.creator = creator;
    }

    public static <T extends Event> Func1 of(Event.EventCursorMapper<T> creator) {
        return new EventCursorFunc<>(creator);
    }

    @Override
    public T call(Cursor cursor) {
        return creator.mapCursor(cursor);
    }
}
