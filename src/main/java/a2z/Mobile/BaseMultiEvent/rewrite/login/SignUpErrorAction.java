/*
 * Adapts a presenter's error handling to an RxJava Action1 callback by casting each received
 * object to Throwable and passing it to handleError.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

import rx.functions.Action1;

final class SignUpErrorAction implements Action1 {
    private final LoginSignInPresenterImpl presenter;

    private SignUpErrorAction(LoginSignInPresenterImpl presenter) {
      this.presenter = presenter;
    }

    public static Action1 create(LoginSignInPresenterImpl presenter) {
      return new SignUpErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
      presenter.handleError((Throwable) o);
    }
  }
