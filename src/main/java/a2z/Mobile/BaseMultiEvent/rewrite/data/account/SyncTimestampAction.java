/*
 * Records the current time as "last_contact_sync" in the given preferences. syncContactsIfStale
 * uses it as the completion callback and compares later calls against that time.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.account;

import android.content.SharedPreferences;

import rx.functions.Action0;

final class SyncTimestampAction implements Action0 {

    private final SharedPreferences preferences;

    public static Action0 create(final SharedPreferences preferences) {
        return new SyncTimestampAction(preferences);
    }

    private SyncTimestampAction(final SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public void call() {
        // apply updates the in-memory preferences at once and saves to disk in the background, so
        // a staleness check right after sees the new time.
        preferences.edit()
                .putLong("last_contact_sync", System.currentTimeMillis())
                .apply();
    }
}
