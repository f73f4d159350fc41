/*
 * Hands the appointment returned by a cancellation upload to AppointmentPresenter.onRemoved, which
 * deletes it locally only when its status is 3.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.appointment;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Appointment;

import rx.functions.Action1;

final class CancelAction implements Action1 {
    private final AppointmentPresenter presenter;

    private CancelAction(AppointmentPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(AppointmentPresenter presenter) {
        return new CancelAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onRemoved((Appointment) o);
    }
}
