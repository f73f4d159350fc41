package a2z.Mobile.BaseMultiEvent.rewrite.data.api;

import rx.b.e;

/**
 * Stateless shared instance; any Throwable goes to handleRefreshError.
 */
final class ErrorMapFunc2 implements e {
    private static final ErrorMapFunc2 instance = new ErrorMapFunc2();

    private ErrorMapFunc2() {
    }

    public static e getInstance() {
        return instance;
    }

    @Override
    public Object call(Object error) {
        return EventDataSync.handleRefreshError((Throwable) error);
    }
}
