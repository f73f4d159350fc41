package a2z.Mobile.BaseMultiEvent.rewrite.planner.itinerary;

import android.view.View;

import com.b.a.d_2;

/**
 * Stateless, so one shared instance serves every list. Header taps deliberately do nothing.
 */
final class ItemClickHandler implements d_2.a_2 {
  private static final ItemClickHandler INSTANCE = new ItemClickHandler();

  private ItemClickHandler() {
  }

  public static d_2.a_2 getInstance() {
    return INSTANCE;
  }

  @Override public void a(View header, int position, long headerId) {
    // Intentionally empty
  }
}
