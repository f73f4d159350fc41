/*
 * Forwards each Throwable item to LogoutPresenter.onClearError, letting an RxJava subscribe call
 * report failures to the presenter.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

import rx.functions.Action1;

final class ThrowableResultAction implements Action1 {
  private final LogoutPresenter presenter;

  private ThrowableResultAction(LogoutPresenter presenter) {

    this.presenter = presenter;
  }

  public static Action1 create(LogoutPresenter presenter) {
    return new ThrowableResultAction(presenter);
  }

  @Override public void call(Object p1) {
    // The cast requires a Throwable item.
    presenter.onClearError((Throwable) p1);
  }
}
