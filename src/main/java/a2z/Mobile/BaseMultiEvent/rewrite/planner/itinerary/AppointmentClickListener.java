/*
 * Forwards a click on an appointment row to the ItineraryAdapter.AppointmentViewHolder it was
 * created for, handing that holder's onItemClick the clicked view. create builds one listener per
 * holder.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.itinerary;

import android.view.View;

final class AppointmentClickListener implements View.OnClickListener {
  private final ItineraryAdapter.AppointmentViewHolder holder;

  private AppointmentClickListener(ItineraryAdapter.AppointmentViewHolder holder) {
    this.holder = holder;
  }

  public static View.OnClickListener create(ItineraryAdapter.AppointmentViewHolder holder) {
    return new AppointmentClickListener(holder);
  }

  @Override public void onClick(View view) {
    holder.onItemClick(view);
  }
}
