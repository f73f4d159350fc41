package a2z.Mobile.BaseMultiEvent.rewrite.map.detail;

/**
 * Error callback for searches. It only prints the stack trace, so search failures are not sent to
 * Crashlytics.
 */
final class StackTraceLogger implements rx.b.b_2 {

    private static final StackTraceLogger instance = new StackTraceLogger();

    private StackTraceLogger() {
    }

    public static rx.b.b_2 getInstance() {
        return instance;
    }

    @Override
    public void call(Object o) {
        ((Throwable) o).printStackTrace();
    }
}
