/*
 * Passes a failed search to ProductCategoryPresenter.onSearchError, casting the RxJava value to
 * Throwable.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.category;

import rx.functions.Action1;

final class SearchErrorConsumer implements Action1 {
    private final ProductCategoryPresenter presenter;

    private SearchErrorConsumer(ProductCategoryPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ProductCategoryPresenter presenter) {
        return new SearchErrorConsumer(presenter);
    }
    @Override
    public void call(Object o) {
        presenter.onSearchError((Throwable) o);
    }
}
