package a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BasePresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BaseView;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.PressRelease;
import a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.SortOrder;

import java.util.List;

/**
 * The press release list and its presenter.
 */
public interface PressReleaseContract {

    interface View extends BaseView {
        void setRefreshing(boolean refreshing);

        /** query is null for the whole list, the search text for search results. */
        void showPressReleases(List<PressRelease> pressReleases, String query);

        void onSortOrderChanged(SortOrder sortOrder);

        void showError();
    }

    interface Presenter extends BasePresenter<View> {
        void loadPressReleases(boolean forceReload);

        void setSortOrder(SortOrder sortOrder);

        SortOrder getSortOrder();

        void search(String text);
    }
}
