/*
 * Last step of PressReleasePresenter.setFavorite: on the main thread it casts each emitted value
 * to Booth and passes it, with the captured message id, to showFavoriteState, which updates any
 * attached view and persists the favourite.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

import rx.functions.Action1;

/**
 * Delivers the reloaded Booth together with the message id chosen in setFavorite.
 */
final class BoothFavoriteHandler implements Action1 {
  private final PressReleasePresenter presenter;
  private final int messageId;

  private BoothFavoriteHandler(PressReleasePresenter presenter, int messageId) {
    this.presenter = presenter;
    this.messageId = messageId;
  }

  public static Action1 create(PressReleasePresenter presenter, int messageId) {
    return new BoothFavoriteHandler(presenter, messageId);
  }

  @Override
  public void call(Object value) {
    presenter.showFavoriteState(messageId, (Booth) value);
  }
}
