/*
 * Keeps five dependencies from construction and passes them, in constructor order, to a new
 * PhotoboothPresenter each time createPresenter is called.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.photobooth;

import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.ThemeManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.PhotoBoothService;

import android.content.SharedPreferences;

/**
 * Makes the photo booth's presenter from the event's settings and preferences, the photo service
 * and the licence's own preferences, where the user's photos are kept.
 */
class PhotoboothPresenterFactory implements PresenterFactory<PhotoboothPresenter> {

    private final ThemeManager config;
    private final SharedPreferences preferences;
    private final PhotoBoothService photoService;
    /**
     * photoPrefs is a second SharedPreferences, kept apart from preferences, and the presenter
     * receives the two as separate arguments.
     */
    private final SharedPreferences photoPrefs;
    private final PreferenceStore photoStore;

    PhotoboothPresenterFactory(ThemeManager config, SharedPreferences preferences, PhotoBoothService photoService,
            SharedPreferences photoPrefs, PreferenceStore photoStore) {
        this.config = config;
        this.preferences = preferences;
        this.photoService = photoService;
        this.photoPrefs = photoPrefs;
        this.photoStore = photoStore;
    }

    @Override
    public PhotoboothPresenter createPresenter() {
        // Argument order matters: preferences and photoPrefs share a type, so swapping them here
        // would still compile but would hand the presenter the wrong store.
        return new PhotoboothPresenter(config, preferences, photoService, photoPrefs, photoStore);
    }
}
