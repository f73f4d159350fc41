/*
 * Error handler for the booth search: one shared instance casts the emitted value to Throwable and
 * only prints its stack trace.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.map.detail;

final class StackTraceLogger implements rx.functions.Action1 {

    private static final StackTraceLogger instance = new StackTraceLogger();

    private StackTraceLogger() {
    }

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object o) {
        ((Throwable) o).printStackTrace();
    }
}
