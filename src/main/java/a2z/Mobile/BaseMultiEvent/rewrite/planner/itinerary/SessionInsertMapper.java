/*
 * Second step of setFavorite. Given the count of updated rows, it returns the presenter's
 * single-read query for the session it was created with. The chain then continues with that row as
 * stored after the update.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.itinerary;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;

final class SessionInsertMapper implements rx.functions.Func1 {
  private final ItineraryPresenter presenter;
  private final Session session;

  private SessionInsertMapper(ItineraryPresenter presenter, Session session) {
    this.presenter = presenter;
    this.session = session;
  }

  public static rx.functions.Func1 create(ItineraryPresenter presenter, Session session) {
    return new SessionInsertMapper(presenter, session);
  }

  @Override public Object call(Object count) {
    return presenter.querySessionAfterSave(session, (Integer) count);
  }
}
