/*
 * Adapts a reloaded Session to RxJava's Action1 so the favorite pipeline in
 * SessionDetailPresenter.setFavorite can end in onFavoriteUpdated, with the message id chosen when
 * the action was created.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;

import rx.functions.Action1;

final class FavoriteUpdateAction implements Action1 {
  private final SessionDetailPresenter presenter;
  private final int messageId;

  private FavoriteUpdateAction(SessionDetailPresenter presenter, int messageId) {
    this.presenter = presenter;
    this.messageId = messageId;
  }

  public static Action1 create(SessionDetailPresenter presenter,
                                                      int messageId) {
    return new FavoriteUpdateAction(presenter, messageId);
  }

  @Override
  public void call(Object x0) {
    presenter.onFavoriteUpdated(messageId, (Session) x0);
  }
}
