package a2z.Mobile.BaseMultiEvent.rewrite.data.ads;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Reads and writes the app's SharedPreferences. Each scope is its own preferences file: an event id
 * for that event's settings, "chirpe" for app-wide ones. Writers return the editor, so the caller
 * chooses apply() or commit().
 */
public final class PreferenceStore {

    private static PreferenceStore instance;
    private final Context context;

    public static PreferenceStore getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceStore(context);
        }

        return instance;
    }

    private PreferenceStore(Context context) {
        // The application context is kept so the singleton does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    public SharedPreferences getPreferences(String scope) {
        return context.getSharedPreferences(scope, Context.MODE_PRIVATE);
    }

    /**
     * A missing value gives "", never null.
     */
    public String getString(String scope, String key) {
        return getPreferences(scope).getString(key, "");
    }

    public boolean getBoolean(String scope, String key) {
        return getPreferences(scope).getBoolean(key, false);
    }

    public long getLong(String scope, String key) {
        return getPreferences(scope).getLong(key, 0L);
    }

    /**
     * A missing value gives -1, which the notification code reads as "no theme colour".
     */
    public int getInt(String scope, String key) {
        return getPreferences(scope).getInt(key, -1);
    }

    /**
     * A missing value gives an empty set. The set returned must not be modified.
     */
    public Set<String> getStringSet(String scope, String key) {
        return getPreferences(scope).getStringSet(key, new HashSet<String>());
    }

    public SharedPreferences.Editor putString(String scope, String key, String value) {
        return getPreferences(scope).edit().putString(key, value);
    }

    public SharedPreferences.Editor putInt(String scope, String key, int value) {
        return getPreferences(scope).edit().putInt(key, value);
    }

    public SharedPreferences.Editor putLong(String scope, String key, long value) {
        return getPreferences(scope).edit().putLong(key, value);
    }

    public SharedPreferences.Editor putBoolean(String scope, String key, boolean value) {
        return getPreferences(scope).edit().putBoolean(key, value);
    }

    public SharedPreferences.Editor putStringSet(String scope, String key, Set<String> values) {
        return getPreferences(scope).edit().putStringSet(key, values);
    }

    public SharedPreferences.Editor remove(String scope, String key) {
        return getPreferences(scope).edit().remove(key);
    }
}
