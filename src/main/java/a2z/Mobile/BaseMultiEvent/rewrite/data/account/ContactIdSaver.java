/*
 * Stores the contact ID under "contact_id" in the given preferences and passes the ID on
 * unchanged.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.account;

import android.content.SharedPreferences;

import rx.functions.Func1;

final class ContactIdSaver implements Func1<String, String> {

    private final SharedPreferences preferences;

    public static Func1 create(final SharedPreferences preferences) {
        return new ContactIdSaver(preferences);
    }

    private ContactIdSaver(final SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public String call(final String contactId) {
        // apply writes to disk in the background, so the details request can start before the save
        // finishes.
        preferences.edit().putString("contact_id", contactId).apply();
        return contactId;
    }
}
