/*
 * Shared, stateless error callback for the filter stream; it casts the error to Throwable and only
 * prints its stack trace.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.list;

final class FilterErrorLogger implements rx.functions.Action1 {
    private static final FilterErrorLogger INSTANCE = new FilterErrorLogger();

    private FilterErrorLogger() {
    }

    public static rx.functions.Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(final Object i) {
        ((Throwable) i).printStackTrace();
    }
}
