/*
 * Chains a second login after contact creation. createContact flatMaps the creation response
 * through this function, which hands the captured names and login preferences to
 * AccountRepository.loginRetry.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.account;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.RootWrapper;

import android.content.SharedPreferences;

import rx.Observable;
import rx.functions.Func1;

final class ContactCreator implements Func1<RootWrapper<String>, Observable<String>> {

    private final AccountRepository accountRepository;
    private final String firstName;
    private final String lastName;
    private final SharedPreferences loginPreferences;

    /**
     * The names and preferences are fixed at creation, so each createContact call builds its own
     * instance.
     */
    public static Func1 create(final AccountRepository accountRepository,
                    final String firstName,
                    final String lastName,
                    final SharedPreferences loginPreferences) {
        return new ContactCreator(accountRepository, firstName, lastName, loginPreferences);
    }

    private ContactCreator(final AccountRepository repository,
                           final String firstName,
                           final String lastName,
                           final SharedPreferences loginPreferences) {
        this.accountRepository = repository;
        this.firstName = firstName;
        this.lastName = lastName;
        this.loginPreferences = loginPreferences;
    }

    @Override
    public Observable<String> call(final RootWrapper<String> createContactResult) {
        // The login observable replaces the creation response in the stream, so createContact's
        // subscribers receive the login records string.
        return accountRepository.loginRetry(firstName, lastName, loginPreferences, createContactResult);
    }
}
