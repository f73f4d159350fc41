/*
 * Error callback of the itinerary load. It casts the error to Throwable and passes it to
 * ItineraryPresenter.onLoadError, which stops the refresh indicator.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.itinerary;

final class LoadErrorAction implements rx.functions.Action1 {
  private final ItineraryPresenter presenter;

  private LoadErrorAction(ItineraryPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(ItineraryPresenter presenter) {
    return new LoadErrorAction(presenter);
  }

  @Override public void call(Object error) {
    presenter.onLoadError((Throwable) error);
  }
}
