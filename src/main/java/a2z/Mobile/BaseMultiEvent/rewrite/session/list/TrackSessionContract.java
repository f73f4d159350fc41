/*
 * Defines the view and presenter pair for the track and date screen. The view shows a track with
 * its header and title, a not-found state, or date labels paired with their DateSortID values,
 * with one selected by index.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Track;

import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BasePresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BaseView;

import android.support.v4.util.Pair;

import java.util.List;

public interface TrackSessionContract {
    interface View extends BaseView {

        void showHeader();

        void showTrack(Track track);

        void showDates(List<Pair<String, Integer>> dateList);

        void showNotFound();

        void setTitle(String title);

        void selectDate(int dateIndex);
    }

    interface Presenter extends BasePresenter<TrackSessionContract.View> {

    }
}
