package a2z.Mobile.BaseMultiEvent.rewrite.login;

import rx.b.b_2;

/**
 * Forwards each emitted value to the presenter's onContactsCleared; a value that is not an Integer
 * throws ClassCastException.
 */
final class IntegerResultAction implements b_2 {
  private final LogoutPresenter presenter;

  private IntegerResultAction(LogoutPresenter presenter) {

    this.presenter = presenter;
  }

  public static b_2 create(LogoutPresenter presenter) {
    return new IntegerResultAction(presenter);
  }

  @Override public void call(Object p1) {
    presenter.onContactsCleared((Integer) p1);
  }
}
