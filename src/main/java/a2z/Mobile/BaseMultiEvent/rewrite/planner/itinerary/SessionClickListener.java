/*
 * Forwards a click on a session row to the ItineraryAdapter.SessionViewHolder it was created for,
 * handing its onItemClick the clicked view. create builds one listener per holder.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.itinerary;

import android.view.View;

final class SessionClickListener implements View.OnClickListener {
  private final ItineraryAdapter.SessionViewHolder holder;

  private SessionClickListener(ItineraryAdapter.SessionViewHolder holder) {
    this.holder = holder;
  }

  public static View.OnClickListener create(ItineraryAdapter.SessionViewHolder holder) {
    return new SessionClickListener(holder);
  }

  @Override public void onClick(View view) {
    holder.onItemClick(view);
  }
}
