/*
 * Shared Action1 used as an Rx error callback: it casts its argument to Throwable and prints the
 * stack trace.
 */
package a2z.Mobile.BaseMultiEvent.util;

import rx.functions.Action1;

final class StackTraceLogger implements Action1 {
    private static final StackTraceLogger instance = new StackTraceLogger();

    private StackTraceLogger() {

    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call( Object response ) {
        ((Throwable) response).printStackTrace();
    }
}
