/*
 * Receives each list the itinerary load emits, once for sessions and once for appointments. It
 * hands each list, on the main thread, to ItineraryPresenter.onItemsLoaded.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.itinerary;

import java.util.List;

final class ItemsLoadAction implements rx.functions.Action1 {
  private final ItineraryPresenter presenter;

  private ItemsLoadAction(ItineraryPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(ItineraryPresenter presenter) {
    return new ItemsLoadAction(presenter);
  }

  @Override public void call(Object items) {
    presenter.onItemsLoaded((List) items);
  }
}
