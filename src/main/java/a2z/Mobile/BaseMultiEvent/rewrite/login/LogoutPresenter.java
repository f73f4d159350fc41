/*
 * Clears the signed-in account's local data in a fixed order and updates a spinner view.
 * onComplete first syncs contacts, then clears favorite booths, session favorites and appointments
 * one after another on an io thread. The outcome goes to result and error actions on the main
 * thread. onContactsCleared removes the stored contact keys and shows the spinner, while
 * onClearError hides it.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

import a2z.Mobile.BaseMultiEvent.rewrite.data.account.AccountRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.account.AppointmentRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.account.FavoriteBoothRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.account.SessionRepository;
import a2z.Mobile.BaseMultiEvent.util.SubscriptionUtils;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.squareup.sqlbrite.BriteDatabase;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class LogoutPresenter implements LoginContracts.LoginCompletePresenter {
  private final BriteDatabase bus;
  private final SharedPreferences preferences;
  private SharedPreferences sessionPreferences;

  LoginContracts.LoginSpinnerView view;
  Subscription loadSubscription;

  LogoutPresenter(SharedPreferences preferences,
                  BriteDatabase bus,
                  SharedPreferences sessionPreferences) {
    this.preferences = preferences;
    this.bus = bus;
    this.sessionPreferences = sessionPreferences;
  }

  @Override public void onComplete() {
    // Each flatMap step ignores the integer from the step before and runs only after that step
    // emits, so a failure in the contact sync stops the later clears.
    loadSubscription = AccountRepository.getInstance().syncContacts(bus, preferences, sessionPreferences)
                                        .flatMap(this::clearProfileData)
                                        .flatMap(this::clearSessionData)
                                        .flatMap(this::clearCacheData)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(IntegerResultAction.create(this),
                                           ThrowableResultAction.create(this));

    // This call starts right after subscribing and is outside the chain above; its return value is
    // not kept.
    AppointmentRepository.getInstance().sync(bus, preferences, sessionPreferences);
  }

  Observable<Integer> clearProfileData(Integer action) {
    // Observable.just evaluates its argument when this method is called, so the clear happens when
    // the previous step emits, on the io thread.
    return Observable.just(FavoriteBoothRepository.getInstance().clearFavorites(bus));
  }

  Observable<Integer> clearSessionData(Integer action) {
    return Observable.just(SessionRepository.getInstance().clearFavorites(bus));
  }

  Observable<Integer> clearCacheData(Integer action) {
    return Observable.just(AppointmentRepository.getInstance().deleteAll(bus));
  }

  void onContactsCleared(Integer result) {
    SharedPreferences.Editor editor = sessionPreferences.edit();
    editor.remove("contact_name");
    editor.remove("contact_id");
    editor.remove("contact_email");
    // apply updates the in-memory preferences at once and writes them to disk in the background.
    editor.apply();
    if (view != null) {
      view.showSpinner();
    }
  }

  void onClearError(Throwable result) {
    result.printStackTrace();
    if (view != null) {
      view.hideSpinner();
    }
  }

  @Override public void attachView(LoginContracts.LoginSpinnerView loginView, Bundle savedInstanceState) {
    this.view = loginView;
  }

  @Override public void detachView() {
    view = null;
  }

  @Override public void destroy() {
    SubscriptionUtils.unsubscribeQuietly(loadSubscription);
  }
}
