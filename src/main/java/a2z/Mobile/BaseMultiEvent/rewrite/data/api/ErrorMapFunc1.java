package a2z.Mobile.BaseMultiEvent.rewrite.data.api;

import rx.b.e;

/**
 * Stateless shared instance; any Throwable goes to EventDataSync.handleSyncError.
 */
final class ErrorMapFunc1 implements e {
    private static final ErrorMapFunc1 instance = new ErrorMapFunc1();

    private ErrorMapFunc1() {
    }

    public static e getInstance() {
        return instance;
    }

    @Override
    public Object call(Object error) {
        return EventDataSync.handleSyncError((Throwable) error);
    }
}
