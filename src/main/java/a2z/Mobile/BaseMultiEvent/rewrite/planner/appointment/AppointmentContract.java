package a2z.Mobile.BaseMultiEvent.rewrite.planner.appointment;

import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BasePresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BaseView;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Appointment;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

/**
 * One appointment: saved or cancelled through the server, with the booth it is made with.
 */
interface AppointmentContract {
    interface Presenter extends BasePresenter<View> {
        void saveAppointment(Appointment appointment, String subject, String message,
                             String date, String startTime, String endTime);

        void cancelAppointment(Appointment appointment);
    }

    interface View extends BaseView {
        /** The stored appointment after a save, or null once it is cancelled. */
        void showAppointment(Appointment appointment);

        /** The booth is null when the appointment is made with no booth. */
        void showBooth(Appointment appointment, Booth booth);
    }
}
