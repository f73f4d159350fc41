package a2z.Mobile.BaseMultiEvent.rewrite.data.account;

import android.content.SharedPreferences;

import com.squareup.sqlbrite.BriteDatabase;

import rx.Observable;

/**
 * Brings the signed-in contact's saved booths and sessions in line with the server: the changes
 * made on the device go up first, then the server's lists set the local flags. Each load emits the
 * count of its last step, or Integer.MIN_VALUE when no contact is signed in.
 */
final class ContactLoader {
    private static final ContactLoader INSTANCE = new ContactLoader();

    static ContactLoader getInstance() {
        return INSTANCE;
    }

    private ContactLoader() {
    }

    /**
     * The expo plan: booths favorited and unfavorited on the device, then the server's booth list.
     */
    Observable<Integer> loadContacts(final BriteDatabase db,
                                     final SharedPreferences loginPreferences,
                                     final SharedPreferences preferences) {
        final FavoriteBoothRepository booths = FavoriteBoothRepository.getInstance();
        return Observable.concat(booths.uploadPendingAdds(db, loginPreferences, preferences),
                booths.uploadPendingRemovals(db, loginPreferences, preferences),
                booths.loadServerFavorites(db, loginPreferences, preferences))
                .last();
    }

    /**
     * The itinerary: sessions added and removed on the device, then the server's itinerary and
     * registered sessions.
     */
    Observable<Integer> loadContactCount(final BriteDatabase db,
                                         final SharedPreferences loginPreferences,
                                         final SharedPreferences preferences) {
        final SessionRepository sessions = SessionRepository.getInstance();
        return Observable.concat(sessions.pushAddedFavorites(db, loginPreferences, preferences),
                sessions.pushRemovedFavorites(db, loginPreferences, preferences),
                sessions.fetchMyItinerary(db, loginPreferences, preferences),
                sessions.fetchMyRegisteredSessions(db, loginPreferences, preferences))
                .last();
    }
}
