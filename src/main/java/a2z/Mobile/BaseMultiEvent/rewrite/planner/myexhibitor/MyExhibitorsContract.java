/*
 * Pairs the exhibitor-list view with its presenter. The presenter hands View booths as Pairs of
 * booth and video flag, and View reports favourite and visited toggles back to Presenter together
 * with the row position.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.myexhibitor;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

import android.support.v4.util.Pair;

import java.util.List;

import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BasePresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BaseView;

public interface MyExhibitorsContract {
    interface View extends BaseView {
        void setLoading(boolean loading);
        void showBooths(List<Pair<Booth, Boolean>> booths);
        void insertBooth(Pair<Booth, Boolean> boothPair, int position);
        void removeBooth(Pair<Booth, Boolean> boothPair, int position);
        void showError();
    }

    interface Presenter extends BasePresenter<View> {
        void setFavorite(Booth booth, boolean favorite, int position);
        void setVisited(Booth booth, boolean visited, int position);
    }
}
