/*
 * Passes a successful appointment save to the presenter. It holds the presenter and the
 * appointment as it was before editing, and the uploaded result comes in later as the emitted
 * item, cast to Appointment.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.appointment;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Appointment;

import rx.functions.Action1;

final class AppointmentLoadedAction implements Action1 {
    private final AppointmentPresenter presenter;

    private final Appointment appointment;

    private AppointmentLoadedAction(AppointmentPresenter presenter, Appointment appointment) {
        this.presenter = presenter;
        this.appointment = appointment;
    }

    public static Action1 create(AppointmentPresenter presenter, Appointment appointment) {
        return new AppointmentLoadedAction(presenter, appointment);
    }

    @Override
    public void call(Object o) {
        presenter.onSaveSuccess(appointment, (Appointment) o);
    }
}
