/*
 * Runs a password-reset request for an entered email and reflects the outcome on an attached view.
 * setEmail checks the address and calls the expo service with the stored session id and an event
 * setting. The response is mapped to a lower-cased status on an io thread and delivered on the
 * main thread to onResetResult or onResetError. bindFields separately watches typed text and
 * prompts the view whenever the text forms a valid address. The view can come and go through
 * attachView and detachView, so each callback checks it for null, and destroy ends both
 * subscriptions.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.ThemeManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.A2ZExpoService;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.RootWrapper;
import a2z.Mobile.BaseMultiEvent.util.SubscriptionUtils;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;

import java.util.Locale;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ForgotPasswordPresenter implements LoginContracts.LoginFormPresenter {
  private final ThemeManager userRepository;
  private final SharedPreferences preferences;
  private final A2ZExpoService expoService;

  LoginContracts.LoginErrorView view;
  Subscription forgotPasswordSubscription;
  Subscription fieldsSubscription;

  public ForgotPasswordPresenter(ThemeManager userRepository,
                                 SharedPreferences preferences,
                                 A2ZExpoService expoService) {
    this.userRepository = userRepository;
    this.preferences = preferences;
    this.expoService = expoService;
  }

  @Override public void setEmail(String email) {
    // An absent session id becomes an empty string and is still sent with the request.
    String sessionId = preferences.getString("session_id", "");
    // The request goes ahead when the email is non-empty and either matches the platform email
    // pattern or no view is attached; otherwise error code 6126 is sent to the view.
    if (!TextUtils.isEmpty(email) && (Patterns.EMAIL_ADDRESS.matcher(email).matches() || view == null)) {
      forgotPasswordSubscription = expoService.forgotPasswordRx(sessionId,
                                                                email,
                                                                userRepository.getSetting("ExternalEventId"))
                                              .map(new HandleResponse())
                                              .map(new HandleStatus())
                                              .subscribeOn(Schedulers.io())
                                              .observeOn(AndroidSchedulers.mainThread())
                                              .subscribe(this::onResetResult, this::onResetError);
    } else {
      view.showErrorCode(6126);
    }
  }

  void onResetResult(String status) {
    if (view != null) {
      // Status arrives already lower-cased, so a server "Success" or "SUCCESS" lands in the first
      // case, and any other text hides the loading state.
      switch (status) {
        case "success":
          view.showLoading();
          break;
        default:
          view.hideLoading();
      }
    }
  }

  void onResetError(Throwable error) {
    error.printStackTrace();
    if (view != null) {
      view.hideLoading();
    }
  }

  @Override public void bindFields(Observable<CharSequence> loginObserver) {
    // Dropping the previous subscription first keeps repeated binds from stacking listeners on old
    // text streams.
    SubscriptionUtils.unsubscribeQuietly(fieldsSubscription);
    fieldsSubscription = loginObserver.map(TextFn.INSTANCE)
                 .filter(PredicateFn.INSTANCE)
                 .subscribe(this::showEmailError);
  }

  void showEmailError(String result) {
    if (view != null) {
        view.showRetry();
    }
  }

  @Override public void attachView(LoginContracts.LoginErrorView loginView, Bundle savedInstanceState) {
    view = loginView;
  }

  @Override public void detachView() {
    view = null;
  }

  @Override public void destroy() {
    SubscriptionUtils.unsubscribeQuietly(forgotPasswordSubscription);
    SubscriptionUtils.unsubscribeQuietly(fieldsSubscription);
  }

  private static class PredicateFn implements Func1<String, Boolean> {
    static final PredicateFn INSTANCE = new PredicateFn();

    @Override
    public Boolean call(String credential) {
      return !TextUtils.isEmpty(credential) && Patterns.EMAIL_ADDRESS.matcher(credential).matches();
    }
  }

  private static class TextFn implements Func1<CharSequence, String> {
    static final TextFn INSTANCE = new TextFn();

    @Override
    public String call(CharSequence credential) {
      return credential.toString();
    }
  }

  // Extracts the status text from the reset response
  private static class HandleResponse implements Func1<RootWrapper<String>, String> {
    @Override public String call(RootWrapper<String> response) {
      return response.root.status;
    }
  }

  private static class HandleStatus implements Func1<String, String> {
    @Override public String call(String status) {
      return status.toLowerCase(Locale.US);
    }
  }
}
