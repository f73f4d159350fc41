/*
 * Builds sign-in presenters from dependencies supplied once at construction; each createPresenter
 * call returns a new LoginSignInPresenterImpl that shares those same objects.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.ThemeManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.A2ZExpoService;

import android.content.SharedPreferences;

import com.squareup.sqlbrite.BriteDatabase;

public class SignInPresenterFactory implements PresenterFactory {
  private final SharedPreferences preferences;
  private final SharedPreferences sessionPreferences;
  private final A2ZExpoService expoService;
  private final BriteDatabase bus;
  private final ThemeManager dataStore;

  public SignInPresenterFactory(ThemeManager dataStore,
                                SharedPreferences preferences,
                                A2ZExpoService expoService,
                                BriteDatabase bus,
                                SharedPreferences sessionPreferences) {
    this.dataStore = dataStore;
    this.preferences = preferences;
    this.expoService = expoService;
    this.sessionPreferences = sessionPreferences;
    this.bus = bus;
  }

  @Override
  public LoginSignInPresenterImpl createPresenter() {
    // The arguments here are dataStore, preferences, bus, sessionPreferences, which differs from
    // this factory's own constructor order, so a change to either signature must be matched by
    // hand.
    return new LoginSignInPresenterImpl(dataStore, preferences, bus, sessionPreferences);
  }
}
