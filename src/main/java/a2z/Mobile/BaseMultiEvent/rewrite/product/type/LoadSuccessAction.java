/*
 * Adapts a presenter to an RxJava success callback that hands the loaded product type list to
 * onProductTypesLoaded; each create call returns a new instance holding its presenter.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.type;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ProductType;

import java.util.List;

import rx.functions.Action1;

final class LoadSuccessAction implements Action1<List<ProductType>> {
    private final ProductTypePresenter presenter;

    private LoadSuccessAction(ProductTypePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<List<ProductType>> create(ProductTypePresenter presenter) {
        return new LoadSuccessAction(presenter);
    }

    @Override
    public void call(List<ProductType> productTypes) {
        presenter.onProductTypesLoaded(productTypes);
    }
}
