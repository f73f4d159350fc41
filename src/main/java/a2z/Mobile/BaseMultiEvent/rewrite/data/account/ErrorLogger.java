/*
 * Error callback for the contact sync that prints stack traces.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.account;

import java.net.UnknownHostException;

import rx.functions.Action1;

final class ErrorLogger implements Action1<Throwable> {

    private static final ErrorLogger INSTANCE = new ErrorLogger();

    public static Action1 getInstance() {
        return INSTANCE;
    }

    private ErrorLogger() {
        // intentionally left blank
    }

    @Override
    public void call(Throwable t) {
        // UnknownHostException and its subclasses are not printed, so failed host lookups produce
        // no output.
        if (!(t instanceof UnknownHostException)) {
            t.printStackTrace();
        }
    }
}
