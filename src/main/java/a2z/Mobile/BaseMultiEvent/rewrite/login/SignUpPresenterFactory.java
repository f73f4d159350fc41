/*
 * Builds sign-up presenters from dependencies supplied once at construction; each createPresenter
 * call returns a new SignUpPresenter that shares those same objects.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.ThemeManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.A2ZExpoService;

import android.content.SharedPreferences;

import com.squareup.sqlbrite.BriteDatabase;

public class SignUpPresenterFactory implements PresenterFactory {
  private final SharedPreferences preferences;
  private final SharedPreferences sessionPreferences;
  private final A2ZExpoService expoService;
  private final BriteDatabase bus;
  private final ThemeManager dataStore;

  public SignUpPresenterFactory(ThemeManager dataStore,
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
  public SignUpPresenter createPresenter() {
    // The arguments follow SignUpPresenter's constructor order exactly, with bus ahead of
    // sessionPreferences, so any reordering on either side must be kept in step.
    return new SignUpPresenter(dataStore, preferences, expoService, bus, sessionPreferences);
  }
}
