/*
 * Hands update-check failures from an RxJava stream to EventDataSync through a single shared
 * untyped Func1 object.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.api;

import rx.functions.Func1;

/**
 * Stateless shared instance; any Throwable goes to EventDataSync.onUpdateCheckError.
 */
final class UpdateCheckErrorFunc implements Func1 {
    private static final UpdateCheckErrorFunc instance = new UpdateCheckErrorFunc();

    private UpdateCheckErrorFunc() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object error) {
        // The cast requires a Throwable; the handler's result is returned unchanged to the caller.
        return EventDataSync.onUpdateCheckError((Throwable) error);
    }
}
