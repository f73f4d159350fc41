package a2z.Mobile.BaseMultiEvent.rewrite.data.api;

import rx.functions.Func1;

/**
 * Stateless shared instance; any Throwable goes to EventDataSync.onUpdateCheckError.
 */
final class ErrorMapFunc1 implements Func1 {
    private static final ErrorMapFunc1 instance = new ErrorMapFunc1();

    private ErrorMapFunc1() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object error) {
        return EventDataSync.onUpdateCheckError((Throwable) error);
    }
}
