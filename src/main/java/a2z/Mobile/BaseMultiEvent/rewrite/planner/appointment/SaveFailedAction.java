/*
 * Routes a failed save upload to AppointmentPresenter.onSaveError along with the two appointments
 * captured at subscribe time. The original's local flag decides how the sent copy is stored.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.appointment;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Appointment;

import rx.functions.Action1;

final class SaveFailedAction implements Action1 {
    private final AppointmentPresenter presenter;

    /**
     * The edited copy that was passed to uploadAppointment, as opposed to the pre-edit original
     * below.
     */
    private final Appointment appointment;
    private final Appointment original;

    private SaveFailedAction(AppointmentPresenter presenter,
                             Appointment appointment,
                             Appointment original) {
        this.presenter = presenter;
        this.appointment = appointment;
        this.original = original;
    }

    public static Action1 create(AppointmentPresenter presenter,
                                 Appointment appointment,
                                 Appointment original) {
        return new SaveFailedAction(presenter, appointment, original);
    }

    @Override
    public void call(Object o) {
        presenter.onSaveError(appointment, original, (Throwable) o);
    }
}
