package a2z.Mobile.BaseMultiEvent.rewrite.showspecial.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BasePresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BaseView;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ShowSpecials;
import a2z.Mobile.BaseMultiEvent.rewrite.showspecial.SortOrder;

import java.util.List;

/**
 * The show special list and its presenter.
 */
public interface ShowSpecialContract {

    interface View extends BaseView {
        void setRefreshing(boolean refreshing);

        /** keyword is null for the whole list, the search text for search results. */
        void showResults(List<ShowSpecials> items, String keyword);

        void onSortChanged(SortOrder sortOrder);

        void showError();
    }

    interface Presenter extends BasePresenter<View> {
        void loadData(boolean refresh);

        void setSortOrder(SortOrder sortOrder);

        SortOrder getSortOrder();

        void search(String query);
    }
}
