/*
 * Rx success callback for the product load stream: it casts each emitted value to a raw List and
 * passes it to the presenter's deliverProducts, which updates the view.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.list;

import java.util.List;

final class ProductListDeliverAction implements rx.functions.Action1 {
    private final ProductListPresenterImpl presenter;

    private ProductListDeliverAction(final ProductListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(final ProductListPresenterImpl presenter) {
        return new ProductListDeliverAction(presenter);
    }

    @Override
    public void call(final Object i) {
        presenter.deliverProducts((List) i);
    }
}
