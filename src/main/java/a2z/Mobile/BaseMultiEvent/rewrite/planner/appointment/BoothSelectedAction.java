/*
 * Carries a loaded booth back to the presenter. It captures the presenter and the appointment when
 * attachView subscribes, then forwards each emitted item, cast to Booth, to showBooth along with
 * that appointment.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.appointment;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Appointment;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

import rx.functions.Action1;

final class BoothSelectedAction implements Action1 {
    private final AppointmentPresenter presenter;

    private final Appointment appointment;

    private BoothSelectedAction(AppointmentPresenter presenter, Appointment appointment) {
        this.presenter = presenter;
        this.appointment = appointment;
    }

    public static Action1 create(AppointmentPresenter presenter, Appointment appointment) {
        return new BoothSelectedAction(presenter, appointment);
    }

    @Override
    public void call(Object o) {
        presenter.showBooth(appointment, (Booth) o);
    }
}
