/*
 * Keeps a theme manager, preferences and the API service given at construction, and hands the same
 * three to each ForgotPasswordPresenter it creates. Every presenter from one factory therefore
 * shares these instances.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.ThemeManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.A2ZExpoService;

import android.content.SharedPreferences;

/**
 * Builds forgot-password presenters from dependencies that are held for the factory's lifetime.
 */
public class ForgotPasswordPresenterFactory implements PresenterFactory<ForgotPasswordPresenter> {
  private final ThemeManager dataStore;
  private final SharedPreferences preferences;
  private final A2ZExpoService expoService;

  public ForgotPasswordPresenterFactory(ThemeManager dataStore,
                                        SharedPreferences preferences,
                                        A2ZExpoService expoService) {
    this.dataStore = dataStore;
    this.preferences = preferences;
    this.expoService = expoService;
  }

  @Override
  public ForgotPasswordPresenter createPresenter() {
    // Each call makes a new presenter, with the arguments in the constructor's order.
    return new ForgotPasswordPresenter(dataStore, preferences, expoService);
  }
}
