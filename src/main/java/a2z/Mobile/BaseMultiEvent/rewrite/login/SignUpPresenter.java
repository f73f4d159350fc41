/*
 * Validates a five-field sign-up form, creates the account, syncs its contacts and reports each
 * step to an attached view. setCredentials checks the inputs, then chains contact creation,
 * contact fetch and contact sync on an io thread, with results on the main thread. bindCredentials
 * separately follows the live text of all five fields and signals the view for each one that is
 * filled in.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

import a2z.Mobile.BaseMultiEvent.rewrite.data.account.AccountRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.ThemeManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.A2ZExpoService;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.Contact;
import a2z.Mobile.BaseMultiEvent.util.SubscriptionUtils;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;

import com.squareup.sqlbrite.BriteDatabase;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func5;
import rx.schedulers.Schedulers;

class SignUpPresenter implements LoginContracts.LoginCredentialsPresenter {
  private final ThemeManager dataStore;
  private final SharedPreferences preferences;
  private final SharedPreferences sessionPreferences;
  private final A2ZExpoService expoService;
  private final BriteDatabase bus;

  private LoginContracts.LoginView view;
  private Subscription loginSubscription;
  private Subscription signUpSubscription;

  SignUpPresenter(ThemeManager dataStore,
                  SharedPreferences preferences,
                  A2ZExpoService expoService,
                  BriteDatabase bus,
                  SharedPreferences sessionPreferences) {
    this.dataStore = dataStore;
    this.preferences = preferences;
    this.expoService = expoService;
    this.bus = bus;
    this.sessionPreferences = sessionPreferences;
  }

  @Override public void attachView(LoginContracts.LoginView loginView, Bundle savedInstanceState) {
    view = loginView;
  }

  @Override public void detachView() {
    view = null;
  }

  @Override public void destroy() {
    SubscriptionUtils.unsubscribeQuietly(loginSubscription);
    SubscriptionUtils.unsubscribeQuietly(signUpSubscription);
  }

  @Override public void setCredentials(String fname, String lname, String email, String password, String confirm) {
    boolean inputsValid = true;
    // With no view attached, nothing is validated or sent.
    if(view != null) {
      // Every check runs rather than stopping at the first failure, so several error codes can
      // reach the view from one submit.
      if(TextUtils.isEmpty(fname)) {
        view.showFieldError(6128);
        inputsValid = false;
      }
      if(TextUtils.isEmpty(lname)) {
        view.showAuthError(6129);
        inputsValid = false;
      }
      if(TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
        view.showNetworkError(6131);
        inputsValid = false;
      }
      if(TextUtils.isEmpty(password)) {
        view.setFieldState(6132);
        inputsValid = false;
      }
      if(TextUtils.isEmpty(confirm)) {
        view.showHint(6133);
        inputsValid = false;
      }
      // A mismatch is judged only when both fields are filled: "abc" against "abd" reports 6134
      // twice, while an empty confirm reports only 6133.
      if(!TextUtils.isEmpty(password) && !TextUtils.isEmpty(confirm) && !password.equals(confirm)) {
        view.setFieldState(6134);
        view.showHint(6134);
        inputsValid = false;
      }

      if(inputsValid) {
        view.clearFields();
        // The result of createContact is passed to fetchContact as its response argument, and the
        // fetched contact decides whether the sync runs.
        loginSubscription = AccountRepository.getInstance()
                .createContact(fname, lname, email, password, preferences)
                .flatMap(this::fetchSession)
                .flatMap(this::sendSignUpRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSignUpResult, this::onSignUpError);
      }
    }
  }

  Observable<Contact> fetchSession(String response) {
    return AccountRepository.getInstance()
            .fetchContact(response, preferences, sessionPreferences);
  }

  Observable<Integer> sendSignUpRequest(Contact contact) {
    // A null contact skips the sync and yields -1, which onSignUpResult treats as failure.
    return contact != null ? AccountRepository.getInstance()
            .syncContacts(bus, preferences, sessionPreferences) : Observable.just(-1);
  }

  void onSignUpResult(Integer action) {
    if(view != null) {
      // Zero or any positive value counts as success, while -1 refocuses the first field.
      if(action > -1) {
        view.hideKeyboard();
      } else {
        view.focusFirstField();
      }
    }
  }

  void onSignUpError(Throwable error) {
    if(view != null) {
      view.focusFirstField();
    }
    error.printStackTrace();
  }

  @Override public void bindCredentials(Observable<CharSequence> fname, Observable<CharSequence> lname, Observable<CharSequence> email, Observable<CharSequence> password, Observable<CharSequence> confirm) {
    SubscriptionUtils.unsubscribeQuietly(signUpSubscription);
    // combineLatest emits only once every field has produced a value, then again on each change,
    // always with the newest text of all five.
    signUpSubscription = Observable.combineLatest(fname, lname, email, password, confirm, TextFn.INSTANCE).subscribe(this::highlightEmptyFields);
  }

  void highlightEmptyFields(String[] result) {
    if(view != null) {
      // Indices follow bindCredentials' argument order: first name, last name, email, password,
      // confirm. An empty field triggers no call.
      if(!TextUtils.isEmpty(result[0])) view.showSuccess();
      if(!TextUtils.isEmpty(result[1])) view.dismissDialog();
      if(!TextUtils.isEmpty(result[2])) view.showWarning();
      if(!TextUtils.isEmpty(result[3])) view.hideWarning();
      if(!TextUtils.isEmpty(result[4])) view.resetState();
    }
  }

  private static class TextFn implements Func5<CharSequence, CharSequence, CharSequence, CharSequence, CharSequence, String[]> {
    static final TextFn INSTANCE = new TextFn();

    @Override
    public String[] call(CharSequence fname, CharSequence lname, CharSequence email, CharSequence password, CharSequence confirm) {
      return new String[] { fname.toString(), lname.toString(), email.toString(), password.toString(), confirm.toString() };
    }
  }
}
