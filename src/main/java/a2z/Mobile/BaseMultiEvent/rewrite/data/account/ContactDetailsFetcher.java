/*
 * Turns a validated contact ID into the contact details request for fetchContact's flatMap. It
 * uses the session token read when that pipeline was built.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.account;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.Contact;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.RootWrapper;

import rx.Observable;
import rx.functions.Func1;

final class ContactDetailsFetcher implements Func1<String, Observable<RootWrapper<Contact>>> {

    private final AccountRepository accountRepository;
    private final String loginToken;

    public static Func1 create(final AccountRepository accountRepository, final String loginToken) {
        return new ContactDetailsFetcher(accountRepository, loginToken);
    }

    private ContactDetailsFetcher(final AccountRepository accountRepository,
                          final String loginToken) {
        this.accountRepository = accountRepository;
        this.loginToken = loginToken;
    }

    @Override
    public Observable<RootWrapper<Contact>> call(final String contactId) {
        // Every ID goes out with the same captured token, so a token changed later in preferences
        // is not seen by this instance.
        return accountRepository.getContactDetails(loginToken, contactId);
    }
}
