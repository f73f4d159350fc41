/*
 * Shared, stateless RxJava onError handler that casts its argument to Throwable and prints the
 * stack trace.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.web.p2p;

import rx.functions.Action1;

final class ErrorLogger implements Action1 {
    private static final ErrorLogger INSTANCE = new ErrorLogger();

    private ErrorLogger() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }
}
