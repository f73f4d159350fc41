package a2z.Mobile.BaseMultiEvent.rewrite.login;

import rx.b.b_2;

final class ValidationResultAction implements b_2 {
  private final LoginSignInPresenterImpl presenter;

  private ValidationResultAction(LoginSignInPresenterImpl presenter) {

    this.presenter = presenter;
  }

  public static b_2 create(LoginSignInPresenterImpl presenter) {
    return new ValidationResultAction(presenter);
  }

  /**
   * Receives the flag Integer from validateInputs and updates the view from it.
   */
  @Override public void call(Object p1) {
    presenter.applyValidation((Integer) p1);
  }
}
