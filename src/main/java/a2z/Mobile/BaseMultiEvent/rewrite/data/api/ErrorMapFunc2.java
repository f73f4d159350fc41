package a2z.Mobile.BaseMultiEvent.rewrite.data.api;

import rx.functions.Func1;

/**
 * Stateless shared instance; any Throwable goes to onMessagesError.
 */
final class ErrorMapFunc2 implements Func1 {
    private static final ErrorMapFunc2 instance = new ErrorMapFunc2();

    private ErrorMapFunc2() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object error) {
        return EventDataSync.onMessagesError((Throwable) error);
    }
}
