/*
 * Keeps the favorite and registration flags of the local Session table in step with the signed-in
 * contact's itinerary on the server. The push methods find rows where IsFavoriteonDevice and
 * IsFavorite disagree and send those session ids to the API. The fetch methods pull the server
 * lists and rewrite the flags inside one transaction. IsFavoriteonDevice holds the choice made on
 * the device and IsFavorite the state the server reported, so a mismatch marks a change still to
 * be sent. The push and fetch streams emit Integer.MIN_VALUE when no contact is signed in and 0
 * when the request or parsing fails.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.account;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.A2ZExpoService;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;

import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.ThemeManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.RootWrapper;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.SessionDetails;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import com.squareup.sqlbrite.BriteDatabase;

import rx.Observable;
import rx.schedulers.Schedulers;

public final class SessionRepository {

  /**
   * Set only by the first initialize call and null until then, so getInstance returns null before
   * initialization.
   */
  private static SessionRepository instance;
  private final A2ZExpoService api;
  private final ThemeManager settings;

  public static void initialize(A2ZExpoService api, ThemeManager settings) {
    // Later calls are ignored, so the api and settings passed first are kept.
    if (instance == null) {
      instance = new SessionRepository(api, settings);
    }
  }

  public static SessionRepository getInstance() {
    return instance;
  }

  private SessionRepository(A2ZExpoService api, ThemeManager settings) {
    this.api = api;
    this.settings = settings;
  }

  /**
   * SQLBrite queries emit again on every change to the table; take(1) with toBlocking().first()
   * turns this into a one-shot blocking read that yields the row, or null when no SessionID
   * matches.
   */
  private Session findSession(BriteDatabase db, int id) {
    return db.createQuery("Session", "SELECT * FROM Session WHERE SessionID = ? LIMIT 1", String.valueOf(id))
        .mapToOneOrDefault(Session.MAPPER, null)
        .take(1)
        .toBlocking()
        .first();
  }

  private Observable<Session> setFlag(BriteDatabase database, Session session, String columnName, boolean columnValue) {
    ContentValues values = new ContentValues();
    values.put(columnName, columnValue);
    // The update runs right away; the returned stream only reloads the row when subscribed.
    return Observable
        .just(database.update("Session", values, String.format("%s = ?", "SessionID"), String.valueOf(session.getSessionId())))
        .filter(rows -> rows > 0)
        .map(rows -> reloadSession(database, session, rows));
  }

  /**
   * The row count is not used; the session is re-read by id so the caller sees the flag that was
   * just written.
   */
  Session reloadSession(BriteDatabase database, Session session, Integer rows) {
    return findSession(database, session.getSessionId());
  }

  Observable<Integer> pushAddedFavorites(BriteDatabase database, SharedPreferences preferences, SharedPreferences loginPreferences) {
    String chapterId = preferences.getString("session_id", "");
    String contactId = loginPreferences.getString("contact_id", "");
    // An empty contact id, or a digits-only id equal to zero, means no contact is signed in.
    // Integer.MIN_VALUE tells this case apart from a failed request, which yields 0. Ids
    // containing non-digit characters pass this check.
    if (TextUtils.isEmpty(contactId) || TextUtils.isDigitsOnly(contactId) && Integer.parseInt(contactId) == 0) {
      return Observable.just(Integer.MIN_VALUE);
    }
    // Ids go out in date and time order as a comma list, so sessions 12 and 7 become "12,7". With
    // no pending rows the join is empty and "," is sent, so the request is still made. The
    // server's records string is read as a boolean, giving 1 for "true" and 0 otherwise.
    return findFavoritesToAdd(database)
        .flatMap(sessions -> Observable.from((Iterable<Session>) sessions))
        .map(Session::getSessionId)
        .toList()
        .map(ids -> TextUtils.join(",", ids))
        .map(set -> TextUtils.isEmpty(set) ? "," : set)
        .flatMap(list -> addToItinerary(chapterId, contactId, list))
        .map(response -> Boolean.parseBoolean((String) ((RootWrapper) response).root.data.records) ? 1 : 0)
        .onErrorReturn(error -> {
          error.printStackTrace();
          return 0;
        });
  }

  Observable<RootWrapper<String>> addToItinerary(String chapterId, String contactId, String sessionsId) {
    return api.addToItineraryRx(chapterId, contactId, sessionsId);
  }

  /**
   * Same flow as pushAddedFavorites, for rows unmarked on the device but still marked IsFavorite.
   */
  Observable<Integer> pushRemovedFavorites(BriteDatabase database, SharedPreferences preferences, SharedPreferences profilePreferences) {
    String chapterId = preferences.getString("session_id", "");
    String contactId = profilePreferences.getString("contact_id", "");
    if (TextUtils.isEmpty(contactId) || TextUtils.isDigitsOnly(contactId) && Integer.parseInt(contactId) == 0) {
      return Observable.just(Integer.MIN_VALUE);
    }
    return findFavoritesToRemove(database)
        .flatMap(sessions -> Observable.from((Iterable<Session>) sessions))
        .map(Session::getSessionId)
        .toList()
        .map(ids -> TextUtils.join(",", ids))
        .map(set -> TextUtils.isEmpty(set) ? "," : set)
        .flatMap(list -> removeFromItinerary(chapterId, contactId, list))
        .map(response -> Boolean.parseBoolean((String) ((RootWrapper) response).root.data.records) ? 1 : 0)
        .onErrorReturn(error -> {
          error.printStackTrace();
          return 0;
        });
  }

  Observable<RootWrapper<String>> removeFromItinerary(String chapterId, String contactId, String sessionsId) {
    return api.removeFromItineraryRx(chapterId, contactId, sessionsId);
  }

  /**
   * Emits the number of records the server returned, not the number of rows changed.
   */
  Observable<Integer> fetchMyItinerary(BriteDatabase database, SharedPreferences preferences, SharedPreferences profilePreferences) {
    String chapterId = preferences.getString("session_id", "");
    String eventId = settings.getSetting("ExternalEventId");
    String contactId = profilePreferences.getString("contact_id", "");
    if (TextUtils.isEmpty(contactId) || TextUtils.isDigitsOnly(contactId) && Integer.parseInt(contactId) == 0) {
      return Observable.just(Integer.MIN_VALUE);
    }
    // A null records list becomes empty before saving, so an empty answer clears every IsFavorite
    // flag. Saving also drops favorites that exist only on the device, so the push methods must
    // run first or unsent changes are lost.
    return api.getMyItineraryRx(chapterId, eventId, contactId)
        .map(response -> (List) ((RootWrapper) response).root.data.records)
        .map(list -> list == null ? new ArrayList<>() : list)
        .doOnNext(list -> saveFavorites(database, list))
        .map(List::size)
        .onErrorReturn(error -> {
          error.printStackTrace();
          return 0;
        });
  }

  void saveFavorites(BriteDatabase database, List list) {
    storeFavorites(database, list);
  }

  /**
   * Same flow as fetchMyItinerary, but rewrites IsRegistered, and each registered session is also
   * marked as a favorite.
   */
  Observable<Integer> fetchMyRegisteredSessions(BriteDatabase database, SharedPreferences preferences, SharedPreferences profilePreferences) {
    String chapterId = preferences.getString("session_id", "");
    String eventId = settings.getSetting("ExternalEventId");
    String contactId = profilePreferences.getString("contact_id", "");
    if (TextUtils.isEmpty(contactId) || TextUtils.isDigitsOnly(contactId) && Integer.parseInt(contactId) == 0) {
      return Observable.just(Integer.MIN_VALUE);
    }
    return api.getMyRegisteredSessionsRx(chapterId, eventId, contactId)
        .map(response -> (List) ((RootWrapper) response).root.data.records)
        .map(list -> list == null ? new ArrayList<>() : list)
        .doOnNext(list -> saveRegistrations(database, list))
        .map(List::size)
        .onErrorReturn(error -> {
          error.printStackTrace();
          return 0;
        });
  }

  void saveRegistrations(BriteDatabase database, List list) {
    storeRegistrations(database, list);
  }

  private int storeFavorites(BriteDatabase database, List<SessionDetails> favorites) {
    // Counts the rows marked from the list plus the rows whose device flag is dropped; the first
    // clear-all update is not counted. A null list changes nothing and returns 0.
    int affected = 0;
    if (favorites != null) {
      BriteDatabase.Transaction transaction = database.newTransaction();
      try {
        ContentValues clearValues = new ContentValues();
        clearValues.put("IsFavorite", false);
        // Clearing every row first makes the server list the whole source for IsFavorite.
        database.update("Session", clearValues, null, new String[0]);
        for (int i = 0; i < favorites.size(); i++) {
          ContentValues values = new ContentValues();
          values.put("IsFavorite", true);
          values.put("IsFavoriteonDevice", true);
          affected += database.update("Session", values, String.format("%s = ?", "SessionID"), String.valueOf(favorites.get(i).sessionId));
        }
        ContentValues clearDeviceFavorites = new ContentValues();
        clearDeviceFavorites.put("IsFavoriteonDevice", false);
        // With IsFavorite just rebuilt, this drops favorites made only on the device. For example,
        // a row with IsFavoriteonDevice 1 that the server did not list ends with both flags at 0.
        affected += database.update("Session", clearDeviceFavorites, String.format("%s = 1 AND %s = 0", "IsFavoriteonDevice", "IsFavorite"), new String[0]);
        transaction.markSuccessful();
      } finally {
        transaction.end();
      }
    }
    return affected;
  }

  private int storeRegistrations(BriteDatabase database, List<SessionDetails> registrations) {
    int affected = 0;
    BriteDatabase.Transaction transaction = database.newTransaction();
    try {
      ContentValues clearValues = new ContentValues();
      clearValues.put("IsRegistered", false);
      database.update("Session", clearValues, null, new String[0]);
      // Returning here ends the transaction without markSuccessful, so the clear above is rolled
      // back and a null list leaves the table unchanged.
      if (registrations == null) return affected;
      for (int i = 0; i < registrations.size(); i++) {
        ContentValues values = new ContentValues();
        values.put("IsRegistered", true);
        // A registration counts as a favorite, so both favorite flags are set as well.
        values.put("IsFavorite", true);
        values.put("IsFavoriteonDevice", true);
        affected += database.update("Session", values, String.format("%s = ?", "SessionID"), String.valueOf(registrations.get(i).sessionId));
      }
      transaction.markSuccessful();
    } finally {
      transaction.end();
    }
    return affected;
  }

  /**
   * take(1) completes the stream after the first snapshot, so the caller's toList can emit.
   */
  private Observable<List<Session>> findFavoritesToAdd(BriteDatabase db) {
    return db.createQuery("Session",
        "SELECT * FROM Session WHERE IsFavoriteonDevice=1 AND IsFavorite = 0 ORDER BY DateSortID, TimeSortID",
        new String[0])
        .mapToList(Session.MAPPER)
        .take(1);
  }

  /**
   * Selects rows unmarked on the device that IsFavorite still shows, which are the removals still
   * to be sent.
   */
  private Observable<List<Session>> findFavoritesToRemove(BriteDatabase db) {
    return db.createQuery("Session",
        "SELECT * FROM Session WHERE IsFavoriteonDevice=0 AND IsFavorite = 1 ORDER BY DateSortID, TimeSortID",
        new String[0])
        .mapToList(Session.MAPPER)
        .take(1);
  }

  /**
   * Resets all three flags on every row in one transaction and returns the number of rows updated.
   */
  public int clearFavorites(BriteDatabase database) {
    int affected = 0;
    BriteDatabase.Transaction transaction = database.newTransaction();
    try {
      ContentValues clearValues = new ContentValues();
      clearValues.put("IsFavorite", false);
      clearValues.put("IsFavoriteonDevice", false);
      clearValues.put("IsRegistered", false);
      affected += database.update("Session", clearValues, null, new String[0]);
      transaction.markSuccessful();
    } finally {
      transaction.end();
    }
    return affected;
  }

  /**
   * Sends one session's change at once: an add when the session is marked favorite, a remove
   * otherwise. The contact id must be digits only and above zero, or the method returns without a
   * request.
   */
  public void updateFavoriteOnServer(BriteDatabase db, SharedPreferences sessionPrefs, SharedPreferences loginPrefs, Session session) {
    String contactId = loginPrefs.getString("contact_id", "");
    String chapterId = sessionPrefs.getString("session_id", "");
    if (TextUtils.isEmpty(contactId) || !TextUtils.isDigitsOnly(contactId)) return;
    int contactIntId = Integer.parseInt(contactId);
    try {
      // The request and the local write both run on the io scheduler. Only a "Success" status
      // leads to writing IsFavorite, and errors are dropped.
      if (contactIntId > 0) {
        (session.isFavorite() ?
            api.addToItineraryRx(chapterId, contactId, String.valueOf(session.getSessionId())) :
            api.removeFromItineraryRx(chapterId, contactId, String.valueOf(session.getSessionId())))
            .map(response -> ((RootWrapper) response).root.status)
            .filter(status -> status.equals("Success"))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(someValue -> updateFavoriteFlag(db, session, (String) someValue), error -> {});
      }
    } catch (Exception ignored) {}
  }

  /**
   * Writes the session's current isFavorite value into IsFavorite. The stream that setFlag returns
   * is not subscribed here, so the update runs but the reload does not.
   */
  void updateFavoriteFlag(BriteDatabase database, Session session, String isSuccess) {
    setFlag(database, session, "IsFavorite", session.isFavorite());
  }
}
