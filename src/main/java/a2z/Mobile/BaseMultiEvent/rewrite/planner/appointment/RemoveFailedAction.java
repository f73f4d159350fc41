/*
 * Routes a failed cancellation upload to AppointmentPresenter.onRemoveError. It pairs the error
 * with the status-3 appointment built in cancelAppointment, so the presenter can delete that row
 * or store it locally.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.appointment;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Appointment;

import rx.functions.Action1;

final class RemoveFailedAction implements Action1 {
    private final AppointmentPresenter presenter;

    private final Appointment appointment;

    private RemoveFailedAction(AppointmentPresenter presenter, Appointment appointment) {
        this.presenter = presenter;
        this.appointment = appointment;
    }

    public static Action1 create(AppointmentPresenter presenter, Appointment appointment) {
        return new RemoveFailedAction(presenter, appointment);
    }

    @Override
    public void call(Object o) {
        presenter.onRemoveError(appointment, (Throwable) o);
    }
}
