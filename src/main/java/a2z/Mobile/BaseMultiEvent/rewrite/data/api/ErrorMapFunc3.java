package a2z.Mobile.BaseMultiEvent.rewrite.data.api;

import rx.functions.Func1;

/**
 * Stateless shared instance; any Throwable goes to onSessionError.
 */
final class ErrorMapFunc3 implements Func1 {
    private static final ErrorMapFunc3 instance = new ErrorMapFunc3();

    private ErrorMapFunc3() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object error) {
        return EventDataSync.onSessionError((Throwable) error);
    }
}
