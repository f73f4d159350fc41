/*
 * Copies a fetched contact's name and email into preferences and passes the contact on.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.account;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.Contact;

import android.content.SharedPreferences;

import rx.functions.Func1;

final class ContactPreferenceSaver implements Func1<Contact, Contact> {

    private final SharedPreferences preferences;

    public static Func1 create(final SharedPreferences preferences) {
        return new ContactPreferenceSaver(preferences);
    }

    private ContactPreferenceSaver(final SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public Contact call(final Contact contact) {
        final SharedPreferences.Editor editor = preferences.edit();
        // A null name part is formatted as the text "null", so first name "Ann" with no last name
        // gives "Ann null".
        editor.putString("contact_name",
                String.format("%s %s", contact.firstName, contact.lastName));
        // Both values go through one editor and one apply, so they are stored together.
        editor.putString("contact_email", contact.email)
                .apply();

        return contact;
    }
}
