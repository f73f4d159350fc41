/*
 * Keeps the two favorite flags on the local Booth table in step with the server's expo plan, and
 * caches booth rows for the paged exhibitor list. IsFavorite tracks what the server holds and
 * IsFavoriteonDevice tracks the local choice. Rows with only the device flag set are pending adds,
 * and rows with only the server flag set are pending removals; both are uploaded as comma-joined
 * booth ids. Each server call takes the session id and contact id from preferences and the
 * external event id from ThemeManager. One instance, made by initialize and read by getInstance,
 * holds the page cache and endReached as shared mutable state.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.account;

import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.ThemeManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.A2ZExpoService;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.BoothInfo;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.RootWrapper;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list.ExhibitorListKeys;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import com.squareup.sqlbrite.BriteDatabase;
import rx.Observable;
import rx.schedulers.Schedulers;

public final class FavoriteBoothRepository {
	private final A2ZExpoService expoService;
	private final ThemeManager settings;
	/**
	 * Booth/flag pairs collected page by page; cleared by clearPages and by clearFavorites when it
	 * changed rows.
	 */
	private List<Pair<Booth, Boolean>> pages;
	private boolean endReached = false;
	private static FavoriteBoothRepository instance;

	/**
	 * Only the first call creates the instance; later calls are ignored even with other arguments,
	 * and getInstance returns null until this has run.
	 */
	public static void initialize(final A2ZExpoService expoService, final ThemeManager settings) {
		if (instance == null) {
			instance = new FavoriteBoothRepository(expoService, settings);
		}
	}

	public static FavoriteBoothRepository getInstance() {
		return instance;
	}

	private FavoriteBoothRepository(final A2ZExpoService expoService, final ThemeManager settings) {
		this.expoService = expoService;
		this.settings = settings;
		this.pages = new ArrayList<>();
	}

	/**
	 * take(1) is needed because a sqlbrite query emits again on every Booth change; the call
	 * blocks for that first result and yields null when no row has the id.
	 */
	private Booth queryBoothById(final BriteDatabase db, final int id) {
		return db.createQuery("Booth", "SELECT * FROM Booth WHERE BoothID = ? LIMIT 1", new String[]{String.valueOf(id)})
			.mapToOneOrDefault(Booth.MAPPER, null).take(1).toBlocking().first();
	}

	/**
	 * Unlike queryBoothById, this stream stays open and emits again whenever the Booth table
	 * changes.
	 */
	public Observable<Booth> loadBooth(final BriteDatabase db, final int id) {
		return db.createQuery("Booth", "SELECT * FROM Booth WHERE BoothID = ? LIMIT 1", new String[]{String.valueOf(id)}).mapToOneOrDefault(Booth.MAPPER, null);
	}

	private Observable<Booth> updateBoothFlag(final BriteDatabase db, final Booth booth, final String flag, final boolean value) {
		ContentValues values = new ContentValues();
		values.put(flag, value);
		// The update runs when this method is called, not on subscription, because Observable.just
		// evaluates its argument at once; with zero rows matched the stream completes empty,
		// otherwise it emits the re-read booth.
		return Observable.just(db.update("Booth", values, String.format("%s = ?", "BoothID"), new String[]{String.valueOf(booth.getBoothId())}))
			.filter(count -> count > 0)
			.map(b -> reloadBooth(db, booth, b));
	}

	/**
	 * The update count i is not used; the booth is read again by id.
	 */
	Booth reloadBooth(final BriteDatabase db, final Booth booth, final Integer i) {
		return queryBoothById(db, booth.getBoothId());
	}

	Observable<Integer> uploadPendingAdds(final BriteDatabase db, final SharedPreferences sessionInfo, final SharedPreferences userInfo) {
		String sessionId = sessionInfo.getString("session_id", "");
		String eventId = settings.getSetting("ExternalEventId");
		String contactId = userInfo.getString("contact_id", "");
		// An empty contact id or an all-digit id equal to zero, such as "0" or "000", means no
		// signed-in user, and Integer.MIN_VALUE is returned without touching the server.
		if (TextUtils.isEmpty(contactId) || (TextUtils.isDigitsOnly(contactId) && Integer.parseInt(contactId) == 0)) {
			return Observable.just(Integer.MIN_VALUE);
		}
		// Pending adds are flattened to single booths and collected back into one list for the
		// later steps; the response's records string is parsed as the result, and any error, a
		// parse failure included, gives 0.
		return queryPendingAdds(db).flatMap(ListFlattenFunc.get()).map(BoothItemsFunc.get())
			.toList().map(PairFunc.get()).map(StringToAppointmentFunc.get())
			.flatMap(BoothLookupFunc.create(this, sessionId, eventId, contactId))
			.map(response -> Integer.parseInt((String) ((RootWrapper) response).root.data.records))
			.onErrorReturn(error -> {
				((Throwable) error).printStackTrace();
				return 0;
			});
	}

	Observable addToExpoPlan(String sessionId, String eventId, String userId, String items) {
		return this.expoService.addToExpoPlanRx(sessionId, eventId, userId, items);
	}

	Observable<Integer> uploadPendingRemovals(final BriteDatabase db, final SharedPreferences sessionInfo, final SharedPreferences userInfo) {
		String sessionId = sessionInfo.getString("session_id", "");
		String eventId = settings.getSetting("ExternalEventId");
		String contactId = userInfo.getString("contact_id", "");
		if (TextUtils.isEmpty(contactId) || (TextUtils.isDigitsOnly(contactId) && Integer.parseInt(contactId) == 0)) {
			return Observable.just(Integer.MIN_VALUE);
		}
		// For pending booths 12 and 40 the request carries "12,40"; with none pending the empty
		// join becomes ",", so the request is still sent.
		return queryPendingRemovals(db).flatMap(booths -> Observable.from((Iterable<Booth>)booths))
			.map(Booth::getBoothId).toList().map(list -> TextUtils.join(",", list))
			.map(str -> TextUtils.isEmpty(str) ? "," : str)
			.flatMap(list -> removeFromExpoPlan(sessionId, eventId, contactId, list))
			.map(response -> Integer.parseInt((String) ((RootWrapper) response).root.data.records))
			.onErrorReturn(error -> {
				error.printStackTrace();
				return 0;
			});
	}

	Observable<RootWrapper<String>> removeFromExpoPlan(String sessionId, String eventId, String userId, String boothIds) {
		return this.expoService.removeFromExpoPlanRx(sessionId, eventId, userId, boothIds);
	}

	Observable<Integer> loadServerFavorites(final BriteDatabase db, final SharedPreferences sessionInfo, final SharedPreferences userInfo) {
		String sessionId = sessionInfo.getString("session_id", "");
		String eventId = settings.getSetting("ExternalEventId");
		String contactId = userInfo.getString("contact_id", "");
		if (TextUtils.isEmpty(contactId) || (TextUtils.isDigitsOnly(contactId) && Integer.parseInt(contactId) == 0)) {
			return Observable.just(Integer.MIN_VALUE);
		}
		// A null records list is replaced by an empty one, so the save and count steps always
		// receive a list.
		return this.expoService.getMyExpoPlanRx(sessionId, eventId, contactId).map(r -> r.root.data.records)
			.map(list -> list != null ? list : new ArrayList<>())
			.doOnNext(AppointmentsSaveAction.create(this, db))
			.map(ListSizeFunc.get()).onErrorReturn(ErrorMapFunc.get());
	}

	void replaceDeviceFavorites(final BriteDatabase db, final List<BoothInfo> boothInfos) {
		storeFavorites(db, boothInfos);
	}

	// Mirrors the server list: reset all flags, mark the returned booths, then clear the device flag of the rest.
	private int storeFavorites(final BriteDatabase db, List<BoothInfo> boothInfos) {
		int rows = 0;

		BriteDatabase.Transaction transaction = db.newTransaction();
		if (boothInfos != null) {
			try {
				ContentValues values = new ContentValues();
				values.put("IsFavorite", false);
				// Every row's server flag is cleared first, so booths missing from the list end up
				// unmarked; this reset is not counted in rows.
				db.update("Booth", values, null, new String[0]);

				for (int i = 0; i < boothInfos.size(); i++) {
					values = new ContentValues();
					values.put("IsFavorite", true);
					values.put("IsFavoriteonDevice", true);
					// rows counts only booths whose id exists locally; unknown ids add 0.
					rows += db.update("Booth", values, String.format("%s = ?", "BoothID"), new String[]{String.valueOf(boothInfos.get(i).boothId)});

					// Swaps the refreshed row into the page cache; the result is ignored.
					isBoothFavorite(db, boothInfos.get(i).boothId);
				}

				values = new ContentValues();
				values.put("IsFavoriteonDevice", false);
				// Example: the server returns 5 and 7 while 9 is favorited only on the device;
				// afterwards 5 and 7 have both flags set and 9 has neither, so unsent adds are
				// dropped.
				rows += db.update("Booth", values, String.format("%s = 1 AND %s = 0", "IsFavoriteonDevice", "IsFavorite"), new String[0]);

				// Without markSuccessful, end() rolls the transaction back; an exception skips it.
				transaction.markSuccessful();
			} finally {
				transaction.end();
			}
		}

		return rows;
	}

	// Booths favorited on the device but not yet on the server.
	private Observable<List<Booth>> queryPendingAdds(final BriteDatabase db) {
		return db.createQuery("Booth", "SELECT * FROM Booth WHERE IsFavoriteonDevice=1 AND IsFavorite = 0\nORDER BY ExhibitorName", new String[0])
			.mapToList(Booth.MAPPER)
			.take(1);
	}

	// Booths still favorited on the server but no longer on the device.
	private Observable<List<Booth>> queryPendingRemovals(final BriteDatabase db) {
		// This list sorts without case, unlike the pending adds.
		return db.createQuery("Booth", "SELECT * FROM Booth WHERE IsFavoriteonDevice=0 AND IsFavorite = 1\nORDER BY ExhibitorName COLLATE NOCASE", new String[0])
			.mapToList(Booth.MAPPER)
			.take(1);
	}

	public int clearFavorites(final BriteDatabase db) {
		int rows = 0;

		BriteDatabase.Transaction transaction = db.newTransaction();
		try {
			ContentValues values = new ContentValues();
			values.put("IsFavorite", false);
			values.put("IsFavoriteonDevice", false);
			// Both flags are cleared on every row in one transaction.
			rows += db.update("Booth", values, null, new String[0]);
			transaction.markSuccessful();
		} finally {
			transaction.end();
		}

		// The page cache is kept when no row changed, for example on an empty table.
		if (rows > 0) {
			clearPages();
		}

		return rows;
	}

	public Observable<List<Pair<Booth, Boolean>>> loadBoothPage(final BriteDatabase db, final int index, final int pageSize) {
		// With 40 cached entries and index 20, the whole cache is emitted and first() stops before
		// the query is subscribed; with an empty cache, index 0 and pageSize 20, the database is
		// queried directly.
		return this.pages.size() <= index && this.pages.size() != pageSize
			? queryBoothPage(db, index, pageSize)
			: Observable.concat(Observable.just(this.pages), queryBoothPage(db, index, pageSize)).first();
	}

	private Observable<List<Pair<Booth, Boolean>>> queryBoothPage(final BriteDatabase db, final int index, final int pageSize) {
		// Each booth gets its MediaLibrary row count as Video, null when it has none; the limit
		// comes from ExhibitorListKeys.PAGE_SIZE and the offset from index, while pageSize only
		// reaches the saving step.
		return db.createQuery("Booth", "SELECT Booth.*, ml.VideoCount AS Video\nFROM Booth\nLEFT JOIN (SELECT BoothID, COUNT(1) AS VideoCount FROM MediaLibrary GROUP BY BoothID)  AS ml ON Booth.BoothID = ml.BoothID\nORDER BY Booth.ExhibitorName COLLATE nocase LIMIT ? OFFSET ?",
				new String[]{ExhibitorListKeys.PAGE_SIZE, String.valueOf(index)})
			.mapToList(Booth.VIDEO_MAPPER)
			.take(1).flatMap(ListToObservableFunc.get())
			.map(BoothDataFunc.get())
			.toList().doOnNext(IntListSaveAction.create(this, pageSize));
	}

	void appendPage(int size, List<Pair<Booth, Boolean>> items) {
		this.pages.addAll(items);
		// endReached is true only when the total cached count equals size, e.g. 20 entries with
		// size 20.
		this.endReached = this.pages.size() == size;
	}

	public void clearPages() {
		this.pages.clear();
		this.endReached = false;
	}

	public boolean replaceEntry(Pair<Booth, Boolean> item) {
		boolean swap = false;
		if (this.pages != null && this.pages.size() != 0) {
			// indexOf uses Pair equality, which compares both the booth and the flag, so only an
			// entry with the same flag is found, and only the first match is replaced.
			int i = this.pages.indexOf(item);
			if (i != -1) {
				this.pages.set(i, item);
				swap = true;
			}
		}

		return swap;
	}

	// The cached entry may be stored with either flag value, so both are tried.
	public boolean markFavorite(Booth item) {
		// The || stops after the first successful replacement, so a pair stored with false is
		// never tried again with true.
		return this.replaceEntry(new Pair(item, false)) || this.replaceEntry(new Pair(item, true));
	}

	public boolean isBoothFavorite(final BriteDatabase db, final int boothId) {
		Booth b = null;
		try {
			// Reads the row through a plain cursor; any exception leaves b null, and the result is
			// true only when the booth exists and its cache entry was replaced.
			try (Cursor cursor = db.query("SELECT * FROM Booth WHERE BoothID = ? LIMIT 1", new String[]{String.valueOf(boothId)})) {
				while (cursor.moveToNext()) {
					b = Booth.MAPPER.map(cursor);
				}
			}
		} catch (Exception ignore) {}

		return b != null && markFavorite(b);
	}

	public void persistFavorite(final BriteDatabase db, final SharedPreferences sessionInfo, final SharedPreferences userInfo, final Booth booth) {
		String contactId = userInfo.getString("contact_id", "");
		String sessionId = sessionInfo.getString("session_id", "");

		// Non-digit ids stop here, and ids of zero or below are skipped by the check further down.
		if (TextUtils.isEmpty(contactId) || !TextUtils.isDigitsOnly(contactId)) {
			return;
		}

		int id = Integer.parseInt(contactId);

		try {
			// Adds or removes by the booth's own flag on the io scheduler; the subscription is not
			// kept, so the caller gets no result or error.
			if (id > 0) {
				((booth.isFavorite()
						? this.expoService.addToExpoPlanRx(sessionId, settings.getSetting("ExternalEventId"), contactId, String.valueOf(booth.getBoothId()))
						: this.expoService.removeFromExpoPlanRx(sessionId, settings.getSetting("ExternalEventId"), contactId, String.valueOf(booth.getBoothId()))))
					.map(ApiResponseFunc.get()).filter(StringLookupFunc.get()).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
					.subscribe(BoothSaveAction.create(this, db, booth), ErrorIgnoreAction.get());
			}
		} catch (Exception ignore) {}
	}

	void syncFavoriteFlag(final BriteDatabase db, final Booth booth, final String flag) {
		// The flag argument is not used; the write happens even though the returned stream is
		// dropped, since updateBoothFlag runs its update at once.
		this.updateBoothFlag(db, booth, "IsFavorite", booth.isFavorite());
	}

	// The steps of the streams above, each called through its function class.
	static String unwrapResponse(RootWrapper response) {
		// Yields the server status string from the response wrapper.
		return response.root.status;
	}

	static Integer boothItems(Booth booth) {
		return booth.getBoothId();
	}

	static String toPair(List boothIds) {
		// Joins ids with commas, e.g. [3, 8] gives "3,8".
		return TextUtils.join(",", boothIds);
	}

	// An empty id list is sent as ",", so the request still goes out.
	static String toAppointment(String boothIds) {
		return TextUtils.isEmpty(boothIds) ? "," : boothIds;
	}

	static Boolean lookupBooth(String status) {
		// Only the exact, case-sensitive string "Success" counts.
		return status.equals("Success");
	}

	static Integer remapError(Throwable error) {
		// Maps any failure to 0, so a count stream emits a value instead of an error.
		error.printStackTrace();
		return 0;
	}

	// A failed favorite update leaves the local flag as it is.
	static void ignoreError(Throwable error) {
	}
}
