/*
 * Wraps each appointment in an ItineraryItem whose session is null. ItineraryFragment.onItemClick
 * relies on that null session to open the appointment screen. One shared stateless instance serves
 * every load.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.itinerary;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Appointment;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ItineraryItem;

final class AppointmentToItineraryItem implements rx.functions.Func1 {
  private static final AppointmentToItineraryItem INSTANCE = new AppointmentToItineraryItem();

  private AppointmentToItineraryItem() {
  }

  public static rx.functions.Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object appointment) {
    return ItineraryItem.create(null, (Appointment) appointment);
  }
}
