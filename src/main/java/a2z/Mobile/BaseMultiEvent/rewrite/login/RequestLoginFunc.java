/*
 * Wraps requestLogin as a Func1, so the sign-in chain can flatMap each fetched Contact into the
 * presenter's sync observable or a single -1.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.Contact;

import rx.functions.Func1;

final class RequestLoginFunc implements Func1 {
  private final LoginSignInPresenterImpl presenter;

  private RequestLoginFunc(LoginSignInPresenterImpl presenter) {

    this.presenter = presenter;
  }

  public static Func1 create(LoginSignInPresenterImpl presenter) {
    return new RequestLoginFunc(presenter);
  }

  @Override public Object call(Object p1) {
    return presenter.requestLogin((Contact) p1);
  }
}
