/*
 * Drives the session detail screen. attachView shows a Session taken from the arguments or loads
 * one by id. setFavorite writes the flag in the background, reloads the row and updates the view
 * on the main thread, then syncs the change to the server. openQna and openRating build URLs from
 * ThemeManager settings. refreshSession, openQna and openRating expect an attached view.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.data.account.SessionRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.ThemeManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.squareup.sqlbrite.BriteDatabase;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;
import rx.functions.Func0;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

public class SessionDetailPresenter implements SessionDetailContract.Presenter {
  private final BriteDatabase database;
  private final SharedPreferences userPreferences;
  private final SharedPreferences eventPreferences;
  private SessionDetailContract.View view;
  private Subscription subscriptions = Subscriptions.empty();

  public SessionDetailPresenter(BriteDatabase database,
                                SharedPreferences accountPreferences,
                                SharedPreferences eventPreferences) {
    this.database = database;
    this.eventPreferences = eventPreferences;
    this.userPreferences = accountPreferences;
  }

  @Override
  public void attachView(SessionDetailContract.View view, Bundle arg) {
    this.view = view;

    // A parcelled session takes precedence over an id. If the bundle has neither key, nothing is
    // shown.
    if (arg.containsKey("session")) {
      Session session = arg.getParcelable("session");
      this.view.showSession(session);
    } else if (arg.containsKey("sessionid")) {
      Session session = loadSession(arg.getInt("sessionid"));

      if (session == null) {
        this.view.showSessionNotFound();
      } else {
        this.view.showSession(session);
      }
    }
  }

  /**
   * Subscribes on the IO scheduler but blocks the caller. mapToOneOrDefault yields null when no
   * row matches.
   */
  private Session loadSession(int sessionId) {
    // blocks until the first matching row (or null) is loaded
    return database.createQuery(
        "Session",
        "SELECT * FROM Session WHERE SessionID = ? LIMIT 1",
         String.valueOf(sessionId)
    )
        .mapToOneOrDefault(Session.MAPPER, null)
        .take(1)
        .subscribeOn(Schedulers.io())
        .toBlocking()
        .first();
  }

  @Override
  public void detachView() {
    this.view = null;
  }

  public void start() {

  }

  @Override
  public void setFavorite(Session session, boolean isAdd) {
    final ContentValues updateValues = new ContentValues();
    updateValues.put("IsFavoriteonDevice", isAdd);

    final String[] args = new String[] {String.valueOf(session.getSessionId())};

    // Picks one of two message ids passed to the view, depending on whether the favorite was added
    // or removed.
    final int messageId = isAdd ? 6483 : 6484;

    // defer postpones the update until subscription, so it runs on the IO thread. For example, an
    // update count of 1 passes IsPositiveFunc, the row is reloaded, and FavoriteUpdateAction runs
    // on the main thread. A count of 0 ends the pipeline silently. Errors are only printed.
    Observable.defer(new Func0<Observable<Integer>>() {
          @Override
          public Observable<Integer> call() {
            return Observable.just(database.update("Session", updateValues,  "SessionID = ?",  args));
          }
        })
        .filter(IsPositiveFunc.getInstance())
        .map(SessionLoadFunc.create(this, session))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            FavoriteUpdateAction.create(this, messageId),
            StackTracePrinter.getInstance()
        );
  }

  /**
   * Looks the session up again by its id. The update count argument is not used.
   */
  Session reloadSession(Session session, Integer integer) {
    return loadSession(session.getSessionId());
  }

  void onFavoriteUpdated(int messageId, Session updSession) {
    // The view may have been detached while the update ran, but the server sync below still
    // happens.
    if (view != null) {
      view.showSession(updSession);
      view.showMessage(messageId);
    }

    SessionRepository.getInstance()
        .updateFavoriteOnServer(database, userPreferences, eventPreferences, updSession);
  }

  @Override
  public void refreshSession(Session session) {
    // Reloads by id, so a session that has been deleted since it was shown switches the view to
    // not-found.
    Session updSession = loadSession(session.getSessionId());
    if (updSession == null) {
      view.showSessionNotFound();
      return;
    }
    view.showSession(updSession);
  }

  @Override
  public void openQna(Session session, ThemeManager themeManager) {
    String url = themeManager.getSetting("SessionQAUrl");

    String addr = null;
    try {
      // Fills the four placeholders in order: role, external event id, session id and database
      // GUID. Any failure while building the address shows a message instead of opening a URL.
      addr = url.replace("{0}", "Attendee")
          .replace("{1}", themeManager.getSetting("ExternalEventId"))
          .replace("{2}", Integer.toString(session.getSessionId()))
          .replace("{3}", themeManager.getSetting("DBGUID"));
    } catch (Exception e) {
      view.showMessage(6101);
      return;
    }

    view.openUrl("session_qa", addr);
  }

  @Override
  public void openRating(Session session, ThemeManager themeManager) {
    String url = themeManager.getSetting("SessionRatingURL");

    try {
      // Placeholders are substituted only when the URL has a query string. Otherwise the setting
      // is opened unchanged. The title is URL-encoded as UTF-8 before insertion.
      if (url.contains("?")) {
        url = url.replace("{session_id}", Integer.toString(session.getSessionId()));
        String title = URLEncoder.encode(session.getTitle(), "UTF-8");
        url = url.replace("{session_title}", title);
      }

      view.openUrl("rate_session", url);
    } catch (UnsupportedEncodingException e) {
      view.showMessage(6101);
    }
  }
}
