package a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

import rx.functions.Action1;

/**
 * Delivers the reloaded Booth together with the message id chosen in setFavorite. flag holds that
 * message id, not a boolean.
 */
final class BoothFavoriteHandler implements Action1 {
  private final PressReleasePresenter presenter;
  private final int flag;

  private BoothFavoriteHandler(PressReleasePresenter presenter, int flag) {
    this.presenter = presenter;
    this.flag = flag;
  }

  public static Action1 create(PressReleasePresenter presenter, int flag) {
    return new BoothFavoriteHandler(presenter, flag);
  }

  @Override
  public void call(Object value) {
    presenter.showFavoriteState(flag, (Booth) value);
  }
}
