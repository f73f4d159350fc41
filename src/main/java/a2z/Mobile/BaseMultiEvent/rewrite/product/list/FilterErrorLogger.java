package a2z.Mobile.BaseMultiEvent.rewrite.product.list;

/**
 * Error handler for filtering. It prints the stack trace, and the shown list stays unchanged.
 */
final class FilterErrorLogger implements rx.b.b_2 {
    private static final FilterErrorLogger INSTANCE = new FilterErrorLogger();

    private FilterErrorLogger() {
    }

    public static rx.b.b_2 instance() {
        return INSTANCE;
    }

    @Override
    public void call(final Object i) {
        ((Throwable) i).printStackTrace();
    }
}
