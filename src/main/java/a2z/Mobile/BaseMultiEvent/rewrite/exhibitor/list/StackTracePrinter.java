/*
 * Stateless error handler for favorite toggles that only prints the throwable's stack trace,
 * leaving the view untouched.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list;

import rx.functions.Action1;

final class StackTracePrinter implements Action1<Throwable> {
    private static final StackTracePrinter INSTANCE = new StackTracePrinter();

    private StackTracePrinter() {
    }

    public static Action1<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        throwable.printStackTrace();
    }
}
