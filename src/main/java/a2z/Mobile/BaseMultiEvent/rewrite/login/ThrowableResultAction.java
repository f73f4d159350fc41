package a2z.Mobile.BaseMultiEvent.rewrite.login;

import rx.b.b_2;

final class ThrowableResultAction implements b_2 {
  private final LogoutPresenter presenter;

  private ThrowableResultAction(LogoutPresenter presenter) {

    this.presenter = presenter;
  }

  public static b_2 create(LogoutPresenter presenter) {
    return new ThrowableResultAction(presenter);
  }

  /**
   * Error callback that hands the emitted Throwable to onClearError; any other type throws
   * ClassCastException.
   */
  @Override public void call(Object p1) {
    presenter.onClearError((Throwable) p1);
  }
}
