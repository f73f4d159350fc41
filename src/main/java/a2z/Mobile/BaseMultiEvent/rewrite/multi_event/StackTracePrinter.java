/*
 * Shared Rx error action that prints the stack trace of each throwable it receives. getInstance
 * always returns the same instance.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

import rx.functions.Action1;

final class StackTracePrinter implements Action1<Throwable> {
    private static final StackTracePrinter instance = new StackTracePrinter();

    private StackTracePrinter() { }

    public static Action1<Throwable> getInstance() {
        return instance;
    }

    @Override
    public void call(Throwable throwable) {
        throwable.printStackTrace();
    }
}
