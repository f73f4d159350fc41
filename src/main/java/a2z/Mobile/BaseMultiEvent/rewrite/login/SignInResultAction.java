/*
 * Delivers the sign-in chain's Integer result to handleSignInResult with the requestCode fixed at
 * creation, so the handler knows whether badge mode (2) or email mode (4) ran.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

import rx.functions.Action1;

final class SignInResultAction implements Action1 {
  private final LoginSignInPresenterImpl presenter;

  private final int requestCode;

  private SignInResultAction(LoginSignInPresenterImpl presenter, int requestCode) {

    this.presenter = presenter;
    this.requestCode = requestCode;
  }

  public static Action1 create(LoginSignInPresenterImpl presenter, int requestCode) {
    return new SignInResultAction(presenter, requestCode);
  }

  @Override public void call(Object p1) {
    presenter.handleSignInResult(requestCode, (Integer) p1);
  }
}
