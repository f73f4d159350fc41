/*
 * Adapts a presenter to an RxJava error callback, forwarding any failure of the product type query
 * to the presenter's onLoadError.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.type;

import rx.functions.Action1;

final class LoadErrorAction implements Action1<Throwable> {
    private final ProductTypePresenter presenter;

    private LoadErrorAction(ProductTypePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(ProductTypePresenter presenter) {
        return new LoadErrorAction(presenter);
    }

    @Override
    public void call(Throwable throwable) {
        presenter.onLoadError(throwable);
    }
}
