/*
 * Supplies the one shared listener that ItineraryFragment registers for taps on the list's sticky
 * headers. It ignores every tap, so clicking a header changes nothing.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.itinerary;

import android.view.View;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;

final class ItemClickHandler implements StickyRecyclerHeadersTouchListener.OnHeaderClickListener {
  private static final ItemClickHandler INSTANCE = new ItemClickHandler();

  private ItemClickHandler() {
  }

  public static StickyRecyclerHeadersTouchListener.OnHeaderClickListener getInstance() {
    return INSTANCE;
  }

  @Override public void onHeaderClick(View header, int position, long headerId) {
    // Intentionally empty
  }
}
