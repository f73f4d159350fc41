/*
 * Keeps two preference stores and a database given at construction, and passes them, in that
 * order, to each LogoutPresenter it creates, so all presenters from one factory share them.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;

import android.content.SharedPreferences;

import com.squareup.sqlbrite.BriteDatabase;

/**
 * Builds logout presenters from dependencies that are held for the factory's lifetime.
 */
public class LogoutPresenterFactory implements PresenterFactory<LogoutPresenter> {
  private final SharedPreferences preferences;
  /**
   * Holds the event database, which is passed as the second constructor argument.
   */
  private final BriteDatabase bus;
  private final SharedPreferences sessionPreferences;

  public LogoutPresenterFactory(SharedPreferences preferences,
                                BriteDatabase bus,
                                SharedPreferences sessionPreferences) {
    this.preferences = preferences;
    this.bus = bus;
    this.sessionPreferences = sessionPreferences;
  }

  @Override
  public LogoutPresenter createPresenter() {
    // Both preference arguments share one type, so a swap would still compile; the order must
    // match LogoutPresenter's constructor.
    return new LogoutPresenter(preferences, bus, sessionPreferences);
  }
}
