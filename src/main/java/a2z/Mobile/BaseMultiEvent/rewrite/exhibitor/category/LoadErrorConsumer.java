/*
 * Passes a failure from the presenter's full-load subscription to
 * ProductCategoryPresenter.onLoadError, casting the RxJava value to Throwable.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.category;

import rx.functions.Action1;

final class LoadErrorConsumer implements Action1 {
    private final ProductCategoryPresenter presenter;

    private LoadErrorConsumer(ProductCategoryPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ProductCategoryPresenter presenter) {
        return new LoadErrorConsumer(presenter);
    }
    @Override
    public void call(Object o) {
        presenter.onLoadError((Throwable) o);
    }
}
