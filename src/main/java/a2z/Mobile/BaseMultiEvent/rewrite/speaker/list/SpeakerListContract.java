package a2z.Mobile.BaseMultiEvent.rewrite.speaker.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BasePresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BaseView;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.SessionSpeaker;

import java.util.List;

/**
 * The speaker list and its presenter.
 */
public interface SpeakerListContract {

    interface View extends BaseView {
        void showLoading(boolean loading);

        void showSpeakers(List<SessionSpeaker> speakers);

        void showError();
    }

    interface Presenter extends BasePresenter<View> {
        /** Keeps the speakers whose name, title or company holds the (lower-case) text. */
        void filterSpeakers(String search);
    }
}
