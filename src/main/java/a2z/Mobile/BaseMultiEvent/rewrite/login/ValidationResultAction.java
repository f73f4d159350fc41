/*
 * Subscriber for the validation stream that hands each bit mask from validateInputs to
 * applyValidation, which then enables or disables the view's controls.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

import rx.functions.Action1;

final class ValidationResultAction implements Action1 {
  private final LoginSignInPresenterImpl presenter;

  private ValidationResultAction(LoginSignInPresenterImpl presenter) {

    this.presenter = presenter;
  }

  public static Action1 create(LoginSignInPresenterImpl presenter) {
    return new ValidationResultAction(presenter);
  }

  @Override public void call(Object p1) {
    presenter.applyValidation((Integer) p1);
  }
}
