package a2z.Mobile.BaseMultiEvent.rewrite.session.track;

import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BasePresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BaseView;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Track;

import java.util.List;

/**
 * Contract between the track list and its presenter: the tracks of the event with their session
 * counts.
 */
public interface TrackListContract {

    interface View extends BaseView {

        void setLoading(boolean loading);

        void showTracks(List<Track> tracks);

        void showEmpty();
    }

    interface Presenter extends BasePresenter<View> {

        void onResume();
    }
}
