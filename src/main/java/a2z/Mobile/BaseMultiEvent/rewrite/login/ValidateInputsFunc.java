package a2z.Mobile.BaseMultiEvent.rewrite.login;

import rx.b.g;

final class ValidateInputsFunc implements g {
  private final LoginSignInPresenterImpl presenter;

  private ValidateInputsFunc(LoginSignInPresenterImpl presenter) {

    this.presenter = presenter;
  }

  public static g create(LoginSignInPresenterImpl presenter) {
    return new ValidateInputsFunc(presenter);
  }

  /**
   * Arguments arrive in the order the observables were passed to bindInputs: email, password,
   * badge.
   */
  @Override public Object a(Object p1, Object p2, Object p3) {
    return presenter.validateInputs((CharSequence)p1, (CharSequence)p2, (CharSequence)p3);
  }
}
