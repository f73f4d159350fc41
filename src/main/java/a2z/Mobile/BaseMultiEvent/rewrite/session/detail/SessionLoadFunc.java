/*
 * Turns the favorite update count into a reloaded Session. setFavorite's pipeline maps through
 * this after the count filter, and it delegates to reloadSession with the session captured at
 * creation.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;

import rx.functions.Func1;

final class SessionLoadFunc implements Func1 {
  private final SessionDetailPresenter presenter;
  private final Session session;

  private SessionLoadFunc(SessionDetailPresenter presenter, Session session) {
    this.presenter = presenter;
    this.session = session;
  }

  public static Func1 create(SessionDetailPresenter presenter, Session session) {
    return new SessionLoadFunc(presenter, session);
  }

  @Override
  public Object call(Object x0) {
    // Runs on the pipeline's IO thread, where reloadSession blocks on the database query.
    return presenter.reloadSession(session, (Integer) x0);
  }
}
