/*
 * Presenter for the planner screen: showScreens turns the PlannerScreen setting into tab codes for
 * the view, and createDefaultAppointment builds a local, unsynced draft Appointment. attach stores
 * the view and calls showScreens at once. Both methods dereference the view, so they need one
 * attached.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner;

import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BaseView;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.ThemeManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Appointment;
import a2z.Mobile.BaseMultiEvent.util.DateFormatter;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

public class PlannerPresenter implements PlannerContract.Presenter {
  private PlannerContract.PlannerView view;
  private final ThemeManager repository;
  private final SharedPreferences preferences;

  @SuppressWarnings("RedundantCast")
  @Override
  public void attachView(BaseView view, Bundle savedState) {
    // Funnels the BasePresenter entry point into attach; the cast throws ClassCastException for a
    // view that is not a PlannerView.
    attach((PlannerContract.PlannerView) view, savedState);
  }

  public PlannerPresenter(ThemeManager repository, SharedPreferences preferences) {
    this.repository = repository;
    this.preferences = preferences;
  }

  public void attach(PlannerContract.PlannerView view, Bundle savedState) {
    this.view = view;
    if (view != null) showScreens();
  }

  @Override public void detachView() {
    this.view = null;
  }

  public void onPause() { /* Not implemented */ }

  /**
   * An empty setting falls back to both tabs. "Itin" alone hides the tab bar and sets the toolbar
   * subtitle instead, while "Exh|Itin" just builds two tabs.
   */
  public void showScreens() {
    String key = repository.getSetting("PlannerScreen");
    if (TextUtils.isEmpty(key)) key = "Exh|Itin";
    final String[] split = key.split("\\|");
    if (split.length == 1) {
      view.hideTabs();
      view.setupTabs(split);
      view.setToolbarSubtitle(split[0]);
    } else {
      view.setupTabs(split);
    }
  }

  public void createDefaultAppointment() {
    final long now = System.currentTimeMillis();
    final String contactId = preferences.getString("contact_id", "-1");
    // The default "-1" fails isDigitsOnly because of the minus sign, so a missing contact gives
    // -1, while "42" gives 42.
    final int parsedId = TextUtils.isDigitsOnly(contactId) ? Integer.valueOf(contactId) : -1;

    final long dateStart = DateFormatter.parseToMillis(repository.getSetting("EventStartDate"), "MMM dd, yyyy hh:mm:ss a");
    final long dateEnd = DateFormatter.parseToMillis(repository.getSetting("EventEndDate"), "MMM dd, yyyy hh:mm:ss a");

    final String plainDate;
    final String date;
    final String startDate;
    final String endDate;

    // The bounds are strict, so a moment exactly at the event start or end takes the else branch.
    if (now > dateStart && now < dateEnd) {
      // Today is between the event start and end
      date = DateFormatter.format(now, "M/d/yyyy");
      startDate = DateFormatter.format(now, "yyyy/MM/dd h:mm:ss a");
      // 900000 ms is 15 minutes, the same draft length the other branch uses.
      endDate = DateFormatter.format(now + 900000, "yyyy/MM/dd h:mm:ss a");
    } else {
      // Just default to the start time
      plainDate = DateFormatter.format(dateStart, "M/d/yyyy");
      // If the parsed start is 12:00:00 AM, the draft runs from 9:00:00 AM to 9:15:00 AM on that
      // day.
      final long start = dateStart + 32400000; // + 9 hours
      startDate = DateFormatter.format(start, "yyyy/MM/dd h:mm:ss a");
      endDate = DateFormatter.format(start + 900000, "yyyy/MM/dd h:mm:ss a"); // + 15 min
      date = plainDate;
    }

    final Appointment appointment = Appointment.builder()
        .setLocal(true)
        .setSynced(false)
        .setStatus(0)
        .setSenderType("A")
        .setSenderId(parsedId)
        .setSender(preferences.getString("contact_name", ""))
        .setRecipientType("E")
        .setRecipientId(-1)
        .setLocation("()")
        .setHbpAppointment(0)
        .setId(0)
        .setTableType("MyAppointment")
        .setNotes("")
        .setMessage("")
        .setTitle("")
        .setRecipient("")
        .setDate(date)
        .setStartTime(startDate)
        .setEndTime(endDate)
        .build();
    view.openAppointment(appointment);
  }
}
