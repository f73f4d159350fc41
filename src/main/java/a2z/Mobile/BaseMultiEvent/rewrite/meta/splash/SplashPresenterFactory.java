/*
 * Holds the settings, the database and two preference stores, and hands them, in constructor
 * order, to each new SplashPresenter. Presenters from one factory share these instances.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.meta.splash;

import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.ThemeManager;

import android.content.SharedPreferences;

import com.squareup.sqlbrite.BriteDatabase;

/**
 * Makes the splash presenter over the event's settings, database and preferences.
 */
class SplashPresenterFactory implements PresenterFactory<SplashPresenter> {

    private final ThemeManager settings;
    private final BriteDatabase database;
    private final SharedPreferences preferences;
    private final SharedPreferences defaultPreferences;

    SplashPresenterFactory(ThemeManager settings, BriteDatabase database, SharedPreferences preferences,
            SharedPreferences defaultPreferences) {
        this.settings = settings;
        this.database = database;
        this.preferences = preferences;
        this.defaultPreferences = defaultPreferences;
    }

    @Override
    public SplashPresenter createPresenter() {
        // The two preference arguments share one type, so the compiler would not catch a swap;
        // this order must stay aligned with SplashPresenter's constructor.
        return new SplashPresenter(settings, database, preferences, defaultPreferences);
    }
}
