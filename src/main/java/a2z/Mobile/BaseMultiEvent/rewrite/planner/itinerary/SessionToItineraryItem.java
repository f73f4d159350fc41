/*
 * Wraps each favourite session in an ItineraryItem whose appointment is null.
 * ItineraryFragment.onItemClick relies on the non-null session to open the session detail screen
 * for that row.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.itinerary;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ItineraryItem;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;

final class SessionToItineraryItem implements rx.functions.Func1 {
  private static final SessionToItineraryItem INSTANCE = new SessionToItineraryItem();

  private SessionToItineraryItem() {
  }

  public static rx.functions.Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object session) {
    return ItineraryItem.create((Session) session, null);
  }
}
