package a2z.Mobile.BaseMultiEvent.rewrite.product.list;

/**
 * Error handler for the load. It prints the stack trace and turns off the view's loading state.
 */
final class ProductListErrorLogger implements rx.functions.Action1 {
    private final ProductListPresenterImpl presenter;

    private ProductListErrorLogger(final ProductListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(final ProductListPresenterImpl presenter) {
        return new ProductListErrorLogger(presenter);
    }

    @Override
    public void call(final Object i) {
        ((Throwable) i).printStackTrace();
        presenter.hideLoading();
    }
}
