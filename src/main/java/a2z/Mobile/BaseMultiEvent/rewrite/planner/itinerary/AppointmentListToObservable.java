/*
 * Turns the appointment list emitted by the database query into an Observable that emits each
 * appointment in list order. This lets the presenter map the appointments one at a time.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.itinerary;

import java.util.List;

import rx.Observable;

final class AppointmentListToObservable implements rx.functions.Func1 {
  private static final AppointmentListToObservable INSTANCE = new AppointmentListToObservable();

  private AppointmentListToObservable() {
  }

  public static rx.functions.Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object appointments) {
    return Observable.from((List) appointments);
  }
}
