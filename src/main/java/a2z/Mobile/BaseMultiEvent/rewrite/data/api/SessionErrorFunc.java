/*
 * Wraps EventDataSync's session error handler as one shared untyped Func1 that returns whatever
 * the handler gives back.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.api;

import rx.functions.Func1;

/**
 * Stateless shared instance; any Throwable goes to onSessionError.
 */
final class SessionErrorFunc implements Func1 {
    private static final SessionErrorFunc instance = new SessionErrorFunc();

    private SessionErrorFunc() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object error) {
        // Input that is not a Throwable fails the cast with ClassCastException.
        return EventDataSync.onSessionError((Throwable) error);
    }
}
