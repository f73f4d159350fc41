/*
 * Contract between the category fragment and its presenter. The view shows categories, a loading
 * state and errors, and the presenter adds search to the base presenter lifecycle.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.category;

import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BasePresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BaseView;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ExhibitorCategory;

import java.util.List;

public interface ProductCategoryContract {

    interface View extends BaseView {

        /**
         * query is null for a full load and holds the search text for search results.
         */
        void showCategories(List<ExhibitorCategory> categories, String query);

        void showLoading(boolean flag);

        void showError();
    }

    interface Presenter extends BasePresenter<View> {

        void search(String query);
    }
}
