/*
 * A single shared Action1 instance that casts whatever it receives to Throwable and prints the
 * stack trace.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.appointment;

import rx.functions.Action1;

final class ErrorLogger implements Action1 {
    private static final ErrorLogger INSTANCE = new ErrorLogger();

    private ErrorLogger() {
    }

    public static Action1 get() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        ((Throwable) o).printStackTrace();
    }
}
