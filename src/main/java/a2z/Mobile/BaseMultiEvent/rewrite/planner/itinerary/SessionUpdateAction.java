/*
 * Final step of setFavorite, run on the main thread. It keeps the row position from the star
 * toggle and hands the re-read session, with that position, to ItineraryPresenter.updateItem,
 * which replaces or removes the row.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.itinerary;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;

final class SessionUpdateAction implements rx.functions.Action1 {
  private final ItineraryPresenter presenter;
  private final int position;

  private SessionUpdateAction(ItineraryPresenter presenter, int position) {
    this.presenter = presenter;
    this.position = position;
  }

  public static rx.functions.Action1 create(ItineraryPresenter presenter, int position) {
    return new SessionUpdateAction(presenter, position);
  }

  @Override public void call(Object session) {
    presenter.updateItem(position, (Session) session);
  }
}
