package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BasePresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BaseView;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Appointment;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

/**
 * The booth profile screen and its presenter.
 */
public interface BoothDetailContract {

    interface View extends BaseView {
        void showBooth(Booth booth);

        void showBoothNotFound();

        void showAppointment(Appointment appointment);

        /** Shows the message with this id (the outcome of a favourite or visited change). */
        void showMessage(int messageId);
    }

    interface Presenter extends BasePresenter<View> {
        void setFavorite(Booth booth, boolean favorite);

        void setVisited(Booth booth, boolean visited);

        void refreshBooth(Booth booth);

        void addAppointment(Booth booth);

        void release();
    }
}
