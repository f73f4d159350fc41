/*
 * Validates sign-in fields as they change and runs the sign-in request for a login screen.
 * bindInputs combines the three field streams through ValidateInputsFunc into validateInputs, and
 * ValidationResultAction hands the resulting bit mask to applyValidation, which changes view state
 * according to the "LoginType" setting. signInWith chains login, fetchAccount and requestLogin on
 * the IO scheduler and delivers the Integer result on the main thread to handleSignInResult, or
 * any error to handleError. The view is held only between attachView and detachView, so every view
 * call is null-guarded, and destroy ends both subscriptions.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

import a2z.Mobile.BaseMultiEvent.rewrite.data.account.AccountRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.ThemeManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.Contact;
import a2z.Mobile.BaseMultiEvent.rewrite.login.LoginContracts.LoginSignInPresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.login.LoginContracts.LoginSignInView;
import a2z.Mobile.BaseMultiEvent.util.SubscriptionUtils;
import a2z.Mobile.Event2591.R;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;

import java.util.Locale;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class LoginSignInPresenterImpl implements LoginSignInPresenter {
  private final ThemeManager config;
  private final SharedPreferences prefs;
  private final SharedPreferences rememberPrefs;
  /**
   * Database handle passed on to syncContacts once a contact is found.
   */
  private final com.squareup.sqlbrite.BriteDatabase eventBus;
  private LoginSignInView view;
  /**
   * Holds the live validation stream; bindInputs ends the old one before storing a new one.
   */
  private Subscription loginSubscription;
  private Subscription signInSubscription;

  LoginSignInPresenterImpl(ThemeManager config, SharedPreferences prefs, com.squareup.sqlbrite.BriteDatabase db,
      SharedPreferences rememberPrefs) {

    this.config = config;
    this.prefs = prefs;
    this.rememberPrefs = rememberPrefs;
    this.eventBus = db;
  }

  @Override public void attachView(LoginSignInView view, Bundle bundle) {
    this.view = view;
  }

  @Override public void detachView() {
    // Pending callbacks can still run after this, which is why every view call checks for null.
    this.view = null;
  }

  @Override public void destroy() {
    SubscriptionUtils.unsubscribeQuietly(loginSubscription);
    SubscriptionUtils.unsubscribeQuietly(signInSubscription);
  }

  @Override public void bindInputs(Observable<CharSequence> fields, Observable<CharSequence> password,
      Observable<CharSequence> name) {
    // Ends any earlier binding so only the newest three streams drive validation.
    SubscriptionUtils.unsubscribeQuietly(loginSubscription);
    loginSubscription =
        Observable.combineLatest(fields, password, name, ValidateInputsFunc.create(this)).subscribe(
            ValidationResultAction.create(this), PrintStackTraceAction.getInstance());
  }

  // Bit flags: 1 = password filled, 2 = badge filled, 4 = valid email
  Integer validateInputs(CharSequence email, CharSequence password, CharSequence badge) {
    int valid = 0;
    if (view != null) {
      // Old errors are cleared on every validation pass, before the mask is rebuilt.
      view.clearErrors();
    }
    // The setting is lowercased with Locale.US, so "BadgeID" matches "badgeid"; a value matching
    // no case leaves the mask at 0.
    String type = config.getSetting("LoginType");
    switch (type.toLowerCase(Locale.US)) {
      case "all":
        valid |= TextUtils.isEmpty(badge) ? 0 : 1 << 1;
        // The shift binds tighter than ?:, so this yields 0 or 1 << 2 = 4.
        valid |=
            TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches() ? 0 : 1
                << 2;
        valid |= TextUtils.isEmpty(password) ? 0 : 1 << 0;
        break;
      case "email":
        valid |=
            TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches() ? 0 : 1
                << 2;
        valid |= TextUtils.isEmpty(password) ? 0 : 1 << 0;
        break;
      case "badgeid":
        valid |= TextUtils.isEmpty(badge) ? 0 : 1 << 1;
        break;
    }
    return valid;
  }

  void applyValidation(Integer valid) {
    // The setting is read again on each emission, so the mode in force when a mask arrives decides
    // which bits count.
    String type = config.getSetting("LoginType");
    switch (type.toLowerCase(Locale.US)) {
      case "badgeid":
        // Only the badge bit matters in this mode; the email and password bits are ignored.
        boolean badge = (valid & (1 << 1)) == 1 << 1;
        if (badge) {
          if (view != null) {
            view.setSubmitEnabled(true);
          }
        } else {
          if (view != null) {
            view.setSubmitEnabled(false);
          }
        }
        break;
      case "email":
        boolean email = (valid & (1 << 2)) == 1 << 2;
        boolean password = (valid & (1 << 0)) == 1 << 0;
        if (email && password) {
          if (view != null) {
            view.setSubmitEnabled(true);
          }
        } else {
          if (view != null) {
            view.setSubmitEnabled(false);
          }
        }
        break;
      case "all":
        // The badge bit is checked first: a mask of 6 takes the badgePart branch, hiding email and
        // enabling submit even though the email bit is also set.
        boolean value = (valid & (1 << 0)) == 1 << 0;
        boolean emailSecond = (valid & (1 << 2)) == 1 << 2;
        boolean badgePart = (valid & (1 << 1)) == 1 << 1;
        if (badgePart) {
          if (view != null) {
            view.setEmailVisible(false);
            view.setSubmitEnabled(true);
            view.showInputError(R.string.login_badge_error);
          }
        } else if (emailSecond && value) {
          if (view != null) {
            view.setPasswordVisible(false);
            view.setSubmitEnabled(true);
            view.showInputError(R.string.login_email_error);
          }
        } else {
          if (view != null) {
            view.showInputError(R.string.login_error);
            view.setEmailVisible(true);
            view.setPasswordVisible(true);
            view.setSubmitEnabled(false);
          }
        }
        break;
    }
  }

  @Override public void signInWith(String email, String password, String badge) {
    // 2 = badge login, 4 = email and password login
    int requestCode;
    // A non-empty badge selects badge mode even when email and password are filled; with neither
    // complete, the method returns without sending a request.
    if (!TextUtils.isEmpty(badge)) {
      requestCode = 2;
    } else if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(password)) {
      requestCode = 4;
    } else {
      return;
    }
    // The request codes reuse the badge and email bit values of validateInputs. The String that
    // login emits feeds fetchAccount, whose Contact feeds requestLogin; the work runs on the IO
    // scheduler and the callbacks run on the main thread.
    signInSubscription = AccountRepository.getInstance()
        .login(email, password, badge, prefs)
        .flatMap(FetchLoginTypeFunc.create(this))
        .flatMap(RequestLoginFunc.create(this))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(SignInResultAction.create(this, requestCode), SignUpErrorAction.create(this));
  }

  Observable fetchAccount(String badge) {
    // Looks up the contact for the String that login emitted, using both preference stores.
    return AccountRepository.getInstance().fetchContact(badge, prefs, rememberPrefs);
  }

  Observable requestLogin(Contact contact) {
    // A null contact short-circuits to -1, which handleSignInResult treats as an invalid login;
    // otherwise the syncContacts result is passed on.
    return contact != null ? AccountRepository.getInstance()
        .syncContacts(eventBus, prefs, rememberPrefs) : Observable.just(-1);
  }

  void handleSignInResult(int requestCode, Integer result) {
    if (view != null) {
      // The badge field is hidden on every outcome, before the result is judged.
      view.setBadgeVisible(false);
    }
    // Results of 0 or more report a login succeeded in requestCode's mode; -1 shows the
    // mode-specific invalid-login errors.
    if (result > -1) {
      if (view != null) {
        view.showLoginSucceeded(requestCode);
      }
      return;
    }
    // signInWith only ever passes 2 or 4, so these two cases cover every failure.
    switch (requestCode) {
      case 4:
        if (view != null) {
          view.showEmailError(R.string.login_error_invalid);
          view.showPasswordError(R.string.login_error_invalid);
          view.setSubmitEnabled(false);
        }
        break;
      case 2:
        if (view != null) {
          view.showBadgeError(R.string.login_error_default);
          view.setSubmitEnabled(false);
        }
        break;
    }
  }

  void handleError(Throwable throwable) {
    if (view != null) {
      view.setBadgeVisible(false);
      // An error anywhere in the chain, from login, fetchAccount or syncContacts, resets the form;
      // the stack trace is printed even when no view is attached.
      view.resetForm();
    }
    throwable.printStackTrace();
  }
}
