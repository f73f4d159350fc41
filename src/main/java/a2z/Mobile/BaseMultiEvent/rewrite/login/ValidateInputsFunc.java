/*
 * Func3 used by combineLatest in bindInputs: whenever any field stream emits, it passes the latest
 * email, password and badge values to validateInputs and returns the bit mask.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

import rx.functions.Func3;

final class ValidateInputsFunc implements Func3 {
  private final LoginSignInPresenterImpl presenter;

  private ValidateInputsFunc(LoginSignInPresenterImpl presenter) {

    this.presenter = presenter;
  }

  public static Func3 create(LoginSignInPresenterImpl presenter) {
    return new ValidateInputsFunc(presenter);
  }

  @Override public Object call(Object p1, Object p2, Object p3) {
    return presenter.validateInputs((CharSequence)p1, (CharSequence)p2, (CharSequence)p3);
  }
}
