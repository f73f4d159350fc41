/*
 * Wraps the expo web service for account work: login, fetching and creating contacts, and syncing
 * contacts into the local database. init builds a single shared instance, and getInstance reads
 * it. Each method reads the session token from the "session_id" login preference. Each builds an
 * RxJava pipeline from the small function classes in this package. Fetched contact data goes into
 * the general preferences, and the last contact sync time goes into the login preferences, where
 * syncContactsIfStale reads it.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.account;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.A2ZExpoService;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.Contact;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.RootWrapper;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.ThemeManager;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.squareup.sqlbrite.BriteDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public final class AccountRepository {

    private final A2ZExpoService expoService;
    private final ThemeManager config;

    /**
     * Set once by init; getInstance returns null until init has run, and later init calls are
     * ignored.
     */
    private static AccountRepository instance;

    public static void init(final A2ZExpoService expoService, final ThemeManager config) {
        if (instance == null) {
            instance = new AccountRepository(expoService, config);
        }
    }

    public static AccountRepository getInstance() {
        return instance;
    }

    private AccountRepository(final A2ZExpoService expoService, final ThemeManager config) {
        this.expoService = expoService;
        this.config = config;
    }

    /**
     * Picks one of three login calls depending on which inputs are filled in, and emits the
     * records string of the response.
     */
    public Observable<String> login(final String badge, final String passCode, final String code,
                           final SharedPreferences loginPreferences) {
        final String loginToken = loginPreferences.getString("session_id", "");
        final String moduleId = config.getSetting("ExternalEventId");
        Observable<RootWrapper<String>> loginResult;

        // The emptiness check must come first, since TextUtils.isDigitsOnly returns true for an
        // empty string. Code "12345" takes this badge ID path with the "ExternalEventId" setting,
        // while "AB12" takes the next branch.
        if (!TextUtils.isEmpty(code) && TextUtils.isDigitsOnly(code)) {
            loginResult = expoService.doLoginWithBadgeIDRx(loginToken, moduleId, code);

        } else if (!TextUtils.isEmpty(code)) {
            loginResult = expoService.doLoginRx(loginToken, code);

        } else if (!TextUtils.isEmpty(badge) && !TextUtils.isEmpty(passCode)) {
            loginResult = expoService.doLoginRx(loginToken, passCode, badge);

        } else {
            // With no usable inputs no request is made, and the observable completes without
            // emitting.
            return Observable.empty();
        }

        return loginResult.map(LoginResultMapper.getInstance());
    }

    public Observable<Contact> fetchContact(final String contactId,
                           final SharedPreferences loginPreferences, final SharedPreferences preferences) {
        final String loginToken = loginPreferences.getString("session_id", "");

        // An ID that fails validation empties the stream, so defaultIfEmpty emits null. A valid ID
        // is saved before the request, so it stays saved even if the fetch fails.
        return Observable.just(contactId)
                .filter(ContactIdValidator.getInstance())
                .map(ContactIdSaver.create(preferences))
                .flatMap(ContactDetailsFetcher.create(this, loginToken))
                .map(ContactExtractor.getInstance())
                .map(ContactPreferenceSaver.create(preferences))
                .defaultIfEmpty((Contact) null);
    }

    Observable<RootWrapper<Contact>> getContactDetails(final String loginToken, final String contactId) {
        return expoService.getContactDetailsRx(loginToken, contactId);
    }

    public Observable<Integer> syncContacts(
            final BriteDatabase db,
            final SharedPreferences loginPreferences,
            final SharedPreferences preferences) {
        // This sync starts when syncContacts is called, not when the returned observable is
        // subscribed.
        AppointmentRepository.getInstance().sync(db, loginPreferences, preferences);
        // zip pairs the nth items of both loaders and emits their sum, so it emits only as many
        // items as the shorter source.
        return Observable.zip(ContactLoader.getInstance().loadContacts(db, loginPreferences, preferences),
                ContactLoader.getInstance().loadContactCount(db, loginPreferences, preferences),
                IntegerSumFunction.getInstance());
    }

    public Observable<String> createContact(final String email, final String bringTo,
                                   final String firstName, final String lastName,
                                   final SharedPreferences loginPreferences) {
        final String loginToken = loginPreferences.getString("session_id", "");

        return expoService.createContactRx(loginToken, firstName, lastName, email, bringTo)
                .flatMap(ContactCreator.create(this, firstName, lastName, loginPreferences));
    }

    Observable<String> loginRetry(final String firstName, final String lastName,
                                   final SharedPreferences loginPreferences,
                                   final RootWrapper<String> createContactResult) {
        // Passes the first name as badge, the last name as pass code and an empty code, so the
        // badge branch of login runs only when both names are non-empty.
        return login(firstName, lastName, "", loginPreferences);
    }

    public void syncContactsIfStale(final BriteDatabase db,
                                    final SharedPreferences loginPreferences,
                                    final SharedPreferences preferences) {
        final long lastSyncMillis = loginPreferences.getLong("last_contact_sync", 0);
        // Syncs only if more than 10000 ms have passed since the saved time; the default 0 makes
        // the first call always sync.
        if (System.currentTimeMillis() - lastSyncMillis > 10000L) {
            // sync contacts
            final ExecutorService contactSyncExecutor = Executors.newSingleThreadExecutor();
            // Each sync gets a fresh single-thread executor, which runs both the subscription and
            // the callbacks.
            final Scheduler contactSyncScheduler =
                    Schedulers.from(contactSyncExecutor);
            // The sync time is written only on completion, so a failed sync keeps the old time and
            // the next call tries again.
            syncContacts(db, loginPreferences, preferences)
                    .subscribeOn(contactSyncScheduler)
                    .observeOn(contactSyncScheduler)
                    .doOnUnsubscribe(new Action0() {
                        @Override
                        public void call() {
                            // RxJava unsubscribes after completion or error, so this shuts the
                            // executor down and its thread does not linger.
                            contactSyncExecutor.shutdown();
                        }
                    })
                    .subscribe(ContactCountLogger.getInstance(),
                            ErrorLogger.getInstance(),
                            SyncTimestampAction.create(loginPreferences));
        }
    }
}
