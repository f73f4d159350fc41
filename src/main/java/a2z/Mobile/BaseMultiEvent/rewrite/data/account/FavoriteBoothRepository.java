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
import android.support.v4.f.h;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import com.squareup.b.b_2;
import rx.e_2;
import rx.schedulers.Schedulers;

public final class FavoriteBoothRepository {
	private final A2ZExpoService expoService;
	private final ThemeManager settings;
	private List<h<Booth, Boolean>> pages;
	private boolean endReached = false;
	private static FavoriteBoothRepository instance;

	public static void initialize(final A2ZExpoService expoService, final ThemeManager settings) {
		// Only the first call has effect; later arguments are ignored. getInstance returns null
		// before this runs.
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

	private Booth queryBoothById(final b_2 db, final int id) {
		return db.a("Booth", "SELECT * FROM Booth WHERE BoothID = ? LIMIT 1", new String[]{String.valueOf(id)})
			.a(Booth.MAPPER, null).b(1).i().a();
	}

	public e_2<Booth> loadBooth(final b_2 db, final int id) {
		return db.a("Booth", "SELECT * FROM Booth WHERE BoothID = ? LIMIT 1", new String[]{String.valueOf(id)}).a(Booth.MAPPER, null);
	}

	private e_2<Booth> updateBoothFlag(final b_2 db, final Booth booth, final String flag, final boolean value) {
		ContentValues values = new ContentValues();
		values.put(flag, value);
		return e_2.a(db.a("Booth", values, String.format("%s = ?", "BoothID"), new String[]{String.valueOf(booth.getBoothId())}))
			.d(count -> count > 0)
			.f(b -> reloadBooth(db, booth, b));
	}

	Booth reloadBooth(final b_2 db, final Booth booth, final Integer i) {
		return queryBoothById(db, booth.getBoothId());
	}

	e_2<Integer> uploadPendingAdds(final b_2 db, final SharedPreferences sessionInfo, final SharedPreferences userInfo) {
		String sessionId = sessionInfo.getString("session_id", "");
		String eventId = settings.getSetting("ExternalEventId");
		String contactId = userInfo.getString("contact_id", "");
		// An empty contact id, or a digits-only one equal to zero, means no signed-in contact.
		// Integer.MIN_VALUE is returned so callers can tell this apart from a count and from the 0
		// returned on error.
		if (TextUtils.isEmpty(contactId) || (TextUtils.isDigitsOnly(contactId) && Integer.parseInt(contactId) == 0)) {
			return e_2.a(Integer.MIN_VALUE);
		}
		return queryPendingAdds(db).e(ListFlattenFunc.get()).f(BoothItemsFunc.get())
			.j().f(PairFunc.get()).f(StringToAppointmentFunc.get())
			.e(BoothLookupFunc.create(this, sessionId, eventId, contactId))
			.f(response -> Integer.parseInt((String) ((RootWrapper) response).root.data.value))
			.g(error -> {
				error.printStackTrace();
				return 0;
			});
	}

	e_2 addToExpoPlan(String sessionId, String eventId, String userId, String items) {
		return this.expoService.addToExpoPlanRx(sessionId, eventId, userId, items);
	}

	e_2<Integer> uploadPendingRemovals(final b_2 db, final SharedPreferences sessionInfo, final SharedPreferences userInfo) {
		String sessionId = sessionInfo.getString("session_id", "");
		String eventId = settings.getSetting("ExternalEventId");
		String contactId = userInfo.getString("contact_id", "");
		if (TextUtils.isEmpty(contactId) || (TextUtils.isDigitsOnly(contactId) && Integer.parseInt(contactId) == 0)) {
			return e_2.a(Integer.MIN_VALUE);
		}
		return queryPendingRemovals(db).e(booths -> e_2.a((Iterable<Booth>)booths))
			.f(Booth::getBoothId).j().f(list -> TextUtils.join(",", list))
			.f(str -> TextUtils.isEmpty(str) ? "," : str)
			.e(list -> removeFromExpoPlan(sessionId, eventId, contactId, list))
			.f(response -> Integer.parseInt((String) ((RootWrapper) response).root.data.value))
			.g(error -> {
				error.printStackTrace();
				return 0;
			});
	}

	e_2 removeFromExpoPlan(String sessionId, String eventId, String userId, String boothIds) {
		return this.expoService.removeFromExpoPlanRx(sessionId, eventId, userId, boothIds);
	}

	e_2<Integer> loadServerFavorites(final b_2 db, final SharedPreferences sessionInfo, final SharedPreferences userInfo) {
		String sessionId = sessionInfo.getString("session_id", "");
		String eventId = settings.getSetting("ExternalEventId");
		String contactId = userInfo.getString("contact_id", "");
		if (TextUtils.isEmpty(contactId) || (TextUtils.isDigitsOnly(contactId) && Integer.parseInt(contactId) == 0)) {
			return e_2.a(Integer.MIN_VALUE);
		}
		return this.expoService.getMyExpoPlanRx(sessionId, eventId, contactId).f(r -> r.root.data.value)
			.f(list -> list != null ? list : new ArrayList<>())
			.a(AppointmentsSaveAction.create(this, db))
			.f(ListSizeFunc.get()).g(ErrorMapFunc.get());
	}

	void replaceDeviceFavorites(final b_2 db, final List<BoothInfo> boothInfos) {
		storeFavorites(db, boothInfos);
	}

	// Mirrors the server list: reset all flags, mark the returned booths, then clear the device flag of the rest.
	private int storeFavorites(final b_2 db, List<BoothInfo> boothInfos) {
		int rows = 0;

		b_2.c transaction = db.c();
		// A null list leaves the table untouched and returns 0. An empty list still clears
		// IsFavorite everywhere and then clears every device flag.
		if (boothInfos != null) {
			try {
				ContentValues values = new ContentValues();
				values.put("IsFavorite", false);
				// Resetting first means booths missing from the server list end with IsFavorite =
				// 0.
				db.a("Booth", values, null, new String[0]);

				for (int i = 0; i < boothInfos.size(); i++) {
					values = new ContentValues();
					values.put("IsFavorite", true);
					values.put("IsFavoriteonDevice", true);
					rows += db.a("Booth", values, String.format("%s = ?", "BoothID"), new String[]{String.valueOf(boothInfos.get(i).boothId)});

					// Refreshes the cached page entry for this booth from the row just updated.
					isBoothFavorite(db, boothInfos.get(i).boothId);
				}

				values = new ContentValues();
				values.put("IsFavoriteonDevice", false);
				// This runs after the loop, so booths in the server list keep their device flag.
				// Device-only favorites are dropped here.
				rows += db.a("Booth", values, String.format("%s = 1 AND %s = 0", "IsFavoriteonDevice", "IsFavorite"), new String[0]);

				transaction.a();
			} finally {
				// This runs on every path, including when an update throws.
				transaction.b();
			}
		}

		// The count covers rows marked and device flags cleared, not the initial reset.
		return rows;
	}

	// Booths favorited on the device but not yet on the server.
	private e_2<List<Booth>> queryPendingAdds(final b_2 db) {
		return db.a("Booth", "SELECT * FROM Booth WHERE IsFavoriteonDevice=1 AND IsFavorite = 0\nORDER BY ExhibitorName", new String[0])
			.b(Booth.MAPPER)
			.b(1);
	}

	// Booths still favorited on the server but no longer on the device.
	private e_2<List<Booth>> queryPendingRemovals(final b_2 db) {
		return db.a("Booth", "SELECT * FROM Booth WHERE IsFavoriteonDevice=0 AND IsFavorite = 1\nORDER BY ExhibitorName COLLATE NOCASE", new String[0])
			.b(Booth.MAPPER)
			.b(1);
	}

	public int clearFavorites(final b_2 db) {
		int rows = 0;

		b_2.c transaction = db.c();
		try {
			ContentValues values = new ContentValues();
			values.put("IsFavorite", false);
			values.put("IsFavoriteonDevice", false);
			rows += db.a("Booth", values, null, new String[0]);
			transaction.a();
		} finally {
			transaction.b();
		}

		// Cached pages are dropped only if some row changed.
		if (rows > 0) {
			clearPages();
		}

		return rows;
	}

	public e_2<List<h<Booth, Boolean>>> loadBoothPage(final b_2 db, final int index, final int pageSize) {
		return this.pages.size() <= index && this.pages.size() != pageSize
			? queryBoothPage(db, index, pageSize)
			: e_2.a(e_2.a((Object)this.pages), queryBoothPage(db, index, pageSize)).d();
	}

	private e_2<List<h<Booth, Boolean>>> queryBoothPage(final b_2 db, final int index, final int pageSize) {
		return db.a("Booth", "SELECT Booth.*, ml.VideoCount AS Video\nFROM Booth\nLEFT JOIN (SELECT BoothID, COUNT(1) AS VideoCount FROM MediaLibrary GROUP BY BoothID)  AS ml ON Booth.BoothID = ml.BoothID\nORDER BY Booth.ExhibitorName COLLATE nocase LIMIT ? OFFSET ?",
				new String[]{ExhibitorListKeys.PAGE_SIZE, String.valueOf(index)})
			.b(Booth.VIDEO_MAPPER)
			.b(1).e(ListToObservableFunc.get())
			.f(BoothDataFunc.get())
			.j().a(IntListSaveAction.create(this, pageSize));
	}

	void appendPage(int size, List<h<Booth, Boolean>> items) {
		this.pages.addAll(items);
		// True only when the cached total equals size exactly. For example, two appends of 10 with
		// size 20 set it.
		this.endReached = this.pages.size() == size;
	}

	public void clearPages() {
		this.pages.clear();
		this.endReached = false;
	}

	public boolean replaceEntry(h<Booth, Boolean> item) {
		boolean swap = false;
		if (this.pages != null && this.pages.size() != 0) {
			// A match is replaced in place. An item that is not cached is never added.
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
		return this.replaceEntry(new h(item, false)) || this.replaceEntry(new h(item, true));
	}

	public boolean isBoothFavorite(final b_2 db, final int boothId) {
		Booth b = null;
		try {
			try (Cursor cursor = db.a("SELECT * FROM Booth WHERE BoothID = ? LIMIT 1", new String[]{String.valueOf(boothId)})) {
				// With LIMIT 1 at most one row is mapped. A query error is swallowed and the
				// method returns false.
				while (cursor.moveToNext()) {
					b = Booth.ROW_MAPPER.map(cursor);
				}
			}
		} catch (Exception ignore) {}

		return b != null && markFavorite(b);
	}

	public void persistFavorite(final b_2 db, final SharedPreferences sessionInfo, final SharedPreferences userInfo, final Booth booth) {
		String contactId = userInfo.getString("contact_id", "");
		String sessionId = sessionInfo.getString("session_id", "");

		// An empty or non-numeric contact id returns without sending anything.
		if (TextUtils.isEmpty(contactId) || !TextUtils.isDigitsOnly(contactId)) {
			return;
		}

		// A digit string beyond int range throws here, outside the try block.
		int id = Integer.parseInt(contactId);

		try {
			// A contact id of 0 sends nothing. The booth's current flag picks add or remove, and
			// its id is sent as a one-item list.
			if (id > 0) {
				((booth.isFavorite()
						? this.expoService.addToExpoPlanRx(sessionId, settings.getSetting("ExternalEventId"), contactId, String.valueOf(booth.getBoothId()))
						: this.expoService.removeFromExpoPlanRx(sessionId, settings.getSetting("ExternalEventId"), contactId, String.valueOf(booth.getBoothId()))))
					.f(ApiResponseFunc.get()).d(StringLookupFunc.get()).b(Schedulers.io()).a(Schedulers.io())
					.a(BoothSaveAction.create(this, db, booth), ErrorIgnoreAction.get());
			}
		} catch (Exception ignore) {}
	}

	void syncFavoriteFlag(final b_2 db, final Booth booth, final String flag) {
		// The IsFavorite column is written regardless of the flag argument.
		this.updateBoothFlag(db, booth, "IsFavorite", booth.isFavorite());
	}
}
