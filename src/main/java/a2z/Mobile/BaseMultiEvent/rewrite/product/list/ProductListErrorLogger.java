package a2z.Mobile.BaseMultiEvent.rewrite.product.list;

/**
 * Error handler for the load. It prints the stack trace and sends nothing to the view.
 */
final class ProductListErrorLogger implements rx.functions.Action1 {
    private static final ProductListErrorLogger INSTANCE = new ProductListErrorLogger();

    private ProductListErrorLogger() {
    }

    public static rx.functions.Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(final Object i) {
        ((Throwable) i).printStackTrace();
    }
}
