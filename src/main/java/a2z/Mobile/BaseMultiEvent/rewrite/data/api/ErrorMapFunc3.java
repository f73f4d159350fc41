package a2z.Mobile.BaseMultiEvent.rewrite.data.api;

import rx.b.e;

/**
 * Stateless shared instance; any Throwable goes to handleLoadError.
 */
final class ErrorMapFunc3 implements e {
    private static final ErrorMapFunc3 instance = new ErrorMapFunc3();

    private ErrorMapFunc3() {
    }

    public static e getInstance() {
        return instance;
    }

    @Override
    public Object call(Object error) {
        return EventDataSync.handleLoadError((Throwable) error);
    }
}
