/*
 * Adapts EventDataSync's messages error handler to RxJava's untyped Func1, so a stream can be
 * handed one shared function object.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.api;

import rx.functions.Func1;

/**
 * Stateless shared instance; any Throwable goes to onMessagesError.
 */
final class MessagesErrorFunc implements Func1 {
    private static final MessagesErrorFunc instance = new MessagesErrorFunc();

    private MessagesErrorFunc() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object error) {
        // The argument must be a Throwable; any other object throws ClassCastException at this
        // cast.
        return EventDataSync.onMessagesError((Throwable) error);
    }
}
