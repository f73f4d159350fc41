/*
 * Completion callback of the itinerary load. It fires on the main thread after both the session
 * and appointment lists have arrived, and asks the presenter to restore scrolling.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.itinerary;

final class LoadCompleteAction implements rx.functions.Action0 {
  private final ItineraryPresenter presenter;

  private LoadCompleteAction(ItineraryPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action0 create(ItineraryPresenter presenter) {
    return new LoadCompleteAction(presenter);
  }

  @Override public void call() {
    presenter.onLoadCompleted();
  }
}
