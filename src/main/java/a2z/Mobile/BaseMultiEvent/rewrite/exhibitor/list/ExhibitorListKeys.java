package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BasePresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BaseView;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

import android.support.v4.util.Pair;

import java.util.List;

/**
 * The exhibitor list screen and its presenter. PAGE_SIZE is the number of booths a page of the
 * full list holds (bound as the query's LIMIT).
 */
public interface ExhibitorListKeys {

    String PAGE_SIZE = "20";

    interface ExhibitorListPresenter extends BasePresenter<ExhibitorListView> {
        /** Loads the page of the full list that starts at this booth offset. */
        void loadPage(int page);

        void search(String query);

        void setFavorite(int position, Booth booth, boolean isFavorite);
    }

    /** The lists hold (booth, has videos) pairs. */
    interface ExhibitorListView extends BaseView {
        void showFilteredMode();

        void setLoading(boolean loading);

        void showBooths(List<Pair<Booth, Boolean>> booths, String query, int queryType);

        void appendBooths(List<Pair<Booth, Boolean>> booths);

        void showError();

        void updateBooth(int position, Pair<Booth, Boolean> booth);
    }
}
