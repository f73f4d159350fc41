/*
 * Runs when the itinerary load is subscribed, before any list arrives. It has the presenter tell
 * the view, through refreshView, that a reload is starting.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.itinerary;

final class PresenterStartAction implements rx.functions.Action0 {
  private final ItineraryPresenter presenter;

  private PresenterStartAction(ItineraryPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action0 create(ItineraryPresenter presenter) {
    return new PresenterStartAction(presenter);
  }

  @Override public void call() {
    presenter.refreshView();
  }
}
