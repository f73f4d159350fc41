/*
 * Declares the presenter-view pairs of the login screens: each presenter interface extends
 * BasePresenter typed with the view it drives, and each view extends BaseView. A presenter takes
 * field values either directly through its set or signIn method or as Observable<CharSequence>
 * streams through its bind method. It reports back only through its view's methods.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BasePresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BaseView;

import rx.Observable;

public interface LoginContracts {
  interface LoginFormPresenter extends BasePresenter<LoginErrorView> {
    void setEmail(String email);

    void bindFields(Observable<CharSequence> observable);
  }

  interface LoginErrorView extends BaseView {
    void showErrorCode(int errorRes);

    void showLoading();

    void hideLoading();

    void showRetry();
  }

  interface LoginCompletePresenter extends BasePresenter<LoginSpinnerView> {
    void onComplete();
  }

  interface LoginCredentialsPresenter extends BasePresenter<LoginView> {
    void setCredentials(String event, String email, String password, String badge, String unique);

    void bindCredentials(Observable<CharSequence> event, Observable<CharSequence> email,
        Observable<CharSequence> password, Observable<CharSequence> badge, Observable<CharSequence> unique);
  }

  interface LoginSignInPresenter extends BasePresenter<LoginSignInView> {
    void signInWith(String email, String password, String badge);

    /**
     * The three streams are combined in email, password, badge order, and LoginSignInPresenterImpl
     * validates nothing until each has emitted at least once.
     */
    void bindInputs(Observable<CharSequence> email, Observable<CharSequence> password,
        Observable<CharSequence> badgeId);
  }

  interface LoginView extends BaseView {
    void hideKeyboard();

    void showFieldError(int errorId);

    void showAuthError(int errorId);

    void showNetworkError(int errorId);

    void clearFields();

    void setFieldState(int config);

    void showHint(int hint);

    void focusFirstField();

    void showSuccess();

    void dismissDialog();

    void showWarning();

    void hideWarning();

    void resetState();
  }

  interface LoginSignInView extends BaseView {
    void clearErrors();

    void setSubmitEnabled(boolean enable);

    /**
     * LoginSignInPresenterImpl calls this with string resource ids such as
     * R.string.login_badge_error.
     */
    void showInputError(int errorId);

    void setEmailVisible(boolean visible);

    void showEmailError(int errorId);

    void setPasswordVisible(boolean visible);

    void showPasswordError(int errorId);

    void resetForm();

    void setBadgeVisible(boolean visible);

    void showBadgeError(int errorId);

    /**
     * LoginSignInPresenterImpl passes the sign-in mode here: 2 for a badge login, 4 for email and
     * password.
     */
    void showLoginSucceeded(int loginMode);
  }

  interface LoginSpinnerView extends BaseView {
    void showSpinner();

    void hideSpinner();
  }
}
