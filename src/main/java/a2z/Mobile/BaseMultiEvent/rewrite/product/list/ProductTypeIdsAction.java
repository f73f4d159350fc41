/*
 * Subscriber for the product type id query: it keeps the presenter and the product type given when
 * the load started, and passes both, with each emitted int array, to showTypeProducts.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ProductType;

final class ProductTypeIdsAction implements rx.functions.Action1 {
    private final ProductTypePresenter presenter;
    private final ProductType productType;

    private ProductTypeIdsAction(final ProductTypePresenter presenter,
                                 final ProductType productType) {
        this.presenter = presenter;
        this.productType = productType;
    }

    public static rx.functions.Action1 create(final ProductTypePresenter presenter,
                                  final ProductType productType) {
        return new ProductTypeIdsAction(presenter, productType);
    }

    @Override
    public void call(final Object i) {
        presenter.showTypeProducts(productType, (int[]) i);
    }
}
