/*
 * Serves as the error handler for the event-sending chain; it prints the failure's stack trace, so
 * the subscription does not treat the error as unhandled.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.analytics;

final class PrintStackTraceAction implements rx.functions.Action1 {

    private static final PrintStackTraceAction instance = new PrintStackTraceAction();

    private PrintStackTraceAction(){}

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object o) {
        ((Throwable) o).printStackTrace();
    }
}
