/*
 * Rx success callback for the filter stream: it casts the collected result to a raw List and
 * passes it to the presenter's displayProducts, which shows it in the view.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.list;

import java.util.List;

final class ProductListDisplayAction implements rx.functions.Action1 {
    private final ProductListPresenterImpl presenter;

    private ProductListDisplayAction(final ProductListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(final ProductListPresenterImpl presenter) {
        return new ProductListDisplayAction(presenter);
    }

    @Override
    public void call(final Object i) {
        presenter.displayProducts((List) i);
    }
}
