/*
 * Wraps a LogEntry.Mapper as a raw RxJava Func1, so each Cursor passed to call is mapped by it.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

import rx.functions.Func1;

final class LogEntryCursorMapper implements Func1 {
        private final LogEntry.Mapper converter;

        private LogEntryCursorMapper(LogEntry.Mapper mapper) {
            converter = mapper;
        }

        public static Func1 create(LogEntry.Mapper mapper) {
            return new LogEntryCursorMapper(mapper);
        }
        @Override
        public Object call(Object o) {
            // The raw Func1 takes Object, so an input that is not a Cursor fails here with
            // ClassCastException.
            return converter.map((Cursor) o);
        }
    }
