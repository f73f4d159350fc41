/*
 * Filters fetchContact's IDs down to positive integers.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.account;

import android.text.TextUtils;

import rx.functions.Func1;

final class ContactIdValidator implements Func1<String, Boolean> {

    private static final ContactIdValidator INSTANCE = new ContactIdValidator();

    public static Func1 getInstance() {
        return INSTANCE;
    }

    private ContactIdValidator() {}

    @Override
    public Boolean call(String contactId) {
        try {
            // An empty string passes isDigitsOnly, but parseInt throws on it, as on digit strings
            // past the int range such as "99999999999". Both cases return false, as does "0".
            return TextUtils.isDigitsOnly(contactId) && Integer.parseInt(contactId) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
