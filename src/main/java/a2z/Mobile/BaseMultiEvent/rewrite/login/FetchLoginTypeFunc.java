package a2z.Mobile.BaseMultiEvent.rewrite.login;

import rx.b.e;

final class FetchLoginTypeFunc implements e {
  private final LoginSignInPresenterImpl presenter;

  private FetchLoginTypeFunc(LoginSignInPresenterImpl presenter) {

    this.presenter = presenter;
  }

  public static e create(LoginSignInPresenterImpl presenter) {
    return new FetchLoginTypeFunc(presenter);
  }

  /**
   * Maps each String emitted by login to the contact lookup from fetchAccount.
   */
  @Override public Object call(Object p1) {
    return presenter.fetchAccount((String) p1);
  }
}
