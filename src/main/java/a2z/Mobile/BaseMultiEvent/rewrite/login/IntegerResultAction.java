/*
 * Forwards each Integer item from a subscription to LogoutPresenter.onContactsCleared, letting an
 * RxJava subscribe call reach the presenter.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

import rx.functions.Action1;

final class IntegerResultAction implements Action1 {
  private final LogoutPresenter presenter;

  private IntegerResultAction(LogoutPresenter presenter) {

    this.presenter = presenter;
  }

  public static Action1 create(LogoutPresenter presenter) {
    return new IntegerResultAction(presenter);
  }

  @Override public void call(Object p1) {
    // The cast requires an Integer item.
    presenter.onContactsCleared((Integer) p1);
  }
}
