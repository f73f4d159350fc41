/*
 * Passes the category list from the presenter's full-load subscription to
 * ProductCategoryPresenter.onCategoriesLoaded. It casts the untyped RxJava value to a list of
 * ExhibitorCategory first.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.category;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ExhibitorCategory;

import java.util.List;

import rx.functions.Action1;

final class CategoriesLoadedConsumer implements Action1 {
    private final ProductCategoryPresenter presenter;

    private CategoriesLoadedConsumer(ProductCategoryPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Each call returns a new consumer bound to the given presenter.
     */
    public static Action1 create(ProductCategoryPresenter presenter) {
        return new CategoriesLoadedConsumer(presenter);
    }
    @Override
    public void call(Object o) {
        presenter.onCategoriesLoaded((List<ExhibitorCategory>) o);
    }
}
