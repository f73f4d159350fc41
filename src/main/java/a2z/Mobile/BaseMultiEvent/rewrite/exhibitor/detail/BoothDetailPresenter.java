/*
 * Backs the booth detail screen. It shows a booth passed in or looked up by id, toggles the
 * favorite and visited flags on its Booth row, and builds a meeting request draft for the view. A
 * flag change runs as an Rx chain: the update runs on an io thread, PositiveFilter stops it when
 * no row changed, BoothReloader re-reads the row through reloadBooth, BoothSaver records it, and
 * BoothUpdater delivers it to onUpdated on the main thread. attachView sets the view and
 * detachView clears it; only onUpdated checks the view for null.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Appointment;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.BaseMultiEvent.rewrite.data.account.FavoriteBoothRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.ThemeManager;
import a2z.Mobile.BaseMultiEvent.util.DateFormatter;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.squareup.sqlbrite.BriteDatabase;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

public class BoothDetailPresenter implements BoothDetailContract.Presenter {
  private BoothDetailContract.View view;
  private final BriteDatabase database;
  /**
   * Source of the 'contact_id' and 'contact_name' values in addAppointment; also passed with
   * appPreferences to persistFavorite.
   */
  private final SharedPreferences preferences;
  private final ThemeManager eventConfig;
  private final SharedPreferences appPreferences;

  private Subscription subscription = Subscriptions.empty();

  public BoothDetailPresenter(BriteDatabase database, SharedPreferences preferences,
                              ThemeManager eventConfig, SharedPreferences appPreferences) {
    this.database = database;
    this.preferences = preferences;
    this.eventConfig = eventConfig;
    this.appPreferences = appPreferences;
  }

  @Override
  public void setFavorite(Booth booth, boolean favorite) {
    updateFlag(booth, "IsFavoriteonDevice", favorite);
  }

  @Override
  public void setVisited(Booth booth, boolean visited) {
    updateFlag(booth, "IsVisitedOnDevice", visited);
  }

  @Override
  public void refreshBooth(Booth booth) {
    // loadBooth blocks the calling thread until the query returns, and gives null when the row no
    // longer exists.
    Booth reloadedBooth = loadBooth(booth.getBoothId());
    view.showBooth(reloadedBooth);
  }

  @Override
  public void addAppointment(Booth booth) {
    long now = System.currentTimeMillis();

    String userIdString = preferences.getString("contact_id", "-1");
    // The default "-1" is not digits only because of the minus sign, so it falls back to -1; a
    // stored "42" gives 42.
    int contactId = TextUtils.isDigitsOnly(userIdString) ? Integer.valueOf(userIdString) : -1;

    long eventStartDate = DateFormatter.parseToMillis(eventConfig.getSetting("EventStartDate"), "MMM dd, yyyy hh:mm:ss a");
    long eventEndDate = DateFormatter.parseToMillis(eventConfig.getSetting("EventEndDate"), "MMM dd, yyyy hh:mm:ss a");

    String date;
    String silentTime;
    String untiTime;
    // The bounds are strict: at exactly the start or the end instant, the else branch is used.
    if (now > eventStartDate && now < eventEndDate) {
      date = DateFormatter.format(now, "M/d/yyyy");
      silentTime = DateFormatter.format(now, "yyyy/MM/dd h:mm:ss a");
      // The slot lasts 15 minutes, 1000*60*15 = 900,000 ms; the long cast keeps the sum in long
      // arithmetic.
      untiTime = DateFormatter.format(now + (long) 1000 * 60 * 15, "yyyy/MM/dd h:mm:ss a");
    } else {
      // Outside the event, the appointment starts 9 hours after the event start.
      long appointmentTime = eventStartDate + 1000 * 60 * 60 * 9;
      date = DateFormatter.format(eventStartDate, "M/d/yyyy");
      silentTime = DateFormatter.format(appointmentTime, "yyyy/MM/dd h:mm:ss a");
      untiTime = DateFormatter.format(appointmentTime + (long) 1000 * 60 * 15, "yyyy/MM/dd h:mm:ss a");
    }

    // Nothing is written here; the draft only goes to the view. The sender is the contact ('A'),
    // the recipient is the booth ('E'), and the draft starts local and unsynced with status 0.
    Appointment appointment = Appointment
        .builder()
        .setLocal(true)
        .setSynced(false)
        .setStatus(0)
        .setSenderType("A")
        .setSenderId(contactId)
        .setSender(preferences.getString("contact_name", ""))
        .setRecipientType("E")
        .setRecipientId(booth.getBoothId())
        .setRecipient(booth.getExhibitorName() + " (" + booth.getBoothLabel() + ")")
        .setHbpAppointment(0)
        .setTableType("MobileAppointment")
        .setTitle("")
        .setLocation("")
        .setNotes("")
        .setMessage("")
        .setDate(date)
        .setStartTime(silentTime)
        .setEndTime(untiTime)
        .build();

    view.showAppointment(appointment);
  }

  @Override
  public void attachView(BoothDetailContract.View view, Bundle extras) {
    this.view = view;
    // An embedded booth wins over "boothid"; with neither key, the view is shown nothing.
    if(extras.containsKey("booth")) {
      Booth booth = extras.getParcelable("booth");
      this.view.showBooth(booth);
    }
    else if(extras.containsKey("boothid")) {
      Booth booth = loadBooth(extras.getInt("boothid"));
      if(booth == null)
        this.view.showBoothNotFound();
      else
        this.view.showBooth(booth);
    }
  }

  @Override
  public void detachView() {
    // onUpdated checks for this null, so an update that finishes after detach skips the UI but
    // still persists.
    view = null;
  }

  @Override
  public void release() {

  }

  /**
   * Runs the query on an io thread and waits for it. take(1) is needed because the query
   * observable re-emits on Booth table changes and does not complete. mapToOneOrDefault turns an
   * empty result into null.
   */
  private Booth loadBooth(int id) {
    return (Booth) database.createQuery("Booth",
                              "SELECT * FROM Booth WHERE BoothID = ? LIMIT 1",
                              new String[]{ String.valueOf(id) })
        .mapToOneOrDefault(Booth.MAPPER, null).take(1).subscribeOn(Schedulers.io()).toBlocking().first();
  }

  private void updateFlag(Booth booth, String flagColumn, boolean flag) {
    final ContentValues cv = new ContentValues();
    cv.put(flagColumn, flag);
    final String whereClause = String.format("%s = ?", "BoothID");
    final String whereArgs[] = { String.valueOf(booth.getBoothId()) };

    // 6082 is kept for any column other than the two checked. Otherwise the id depends on the
    // column and on whether the flag is set or cleared, and it reaches view.showMessage through
    // BoothUpdater.
    int flagActionLogID = 6082;
    if (flag)
    {
      if (flagColumn.equals("IsVisitedOnDevice"))
        flagActionLogID = 6478;
      if (flagColumn.equals("IsFavoriteonDevice"))
        flagActionLogID = 6479;
    }
    else
    {
      if (flagColumn.equals("IsVisitedOnDevice"))
        flagActionLogID = 6480;
      if (flagColumn.equals("IsFavoriteonDevice"))
        flagActionLogID = 6481;
    }

    // defer delays the update until subscription, so with subscribeOn it runs on an io thread, as
    // do the reload and BoothSaver. Only BoothUpdater runs after observeOn, on the main thread; a
    // count of 0 stops at PositiveFilter, and errors go to ErrorLogger.
    Observable.defer(new Func0<Observable<Integer>>() {
          @Override
          public Observable<Integer> call() {
            return Observable.just(database.update("Booth", cv, whereClause, whereArgs));
          }
        })
        .filter(PositiveFilter.getInstance())
        .map(BoothReloader.create(BoothDetailPresenter.this, booth))
        .doOnNext(BoothSaver.getInstance())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(BoothUpdater.create(BoothDetailPresenter.this, flagActionLogID), ErrorLogger.getInstance());
  }

  /**
   * The row count is ignored; it only signals that the update matched a row.
   */
  Booth reloadBooth(Booth booth, Integer result) {
    return loadBooth(booth.getBoothId());
  }

  /**
   * Runs on the main thread; persistFavorite is called even when no view is attached.
   */
  void onUpdated(int flagActionLogIDToUse, Booth b) {
    if (view != null) {
      view.showMessage(flagActionLogIDToUse);
      view.showBooth(b);
    }
    FavoriteBoothRepository.getInstance().persistFavorite(database, appPreferences, preferences, b);
  }
}
