package a2z.Mobile.BaseMultiEvent.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.text.format.DateUtils;

/**
 * Asks for a rating once the app has been in use for some days and some launches. The answer
 * goes to the drawer screens as the local broadcast "DisplayFeedbackSnackbar": "yes" offers the
 * store page, "no" the feedback page; either ends the asking. "Later" starts the count again.
 */
public class RatingDialog {

    private final Activity activity;
    private final SharedPreferences prefs;
    private int daysUntilPrompt;
    private int launchesUntilPrompt;
    private String title;
    private String message;
    private String yes;
    private String later;
    private String no;

    public RatingDialog(Activity activity) {
        this.activity = activity;
        this.prefs = activity.getSharedPreferences("rating_dialog", Context.MODE_PRIVATE);
    }

    public void setDaysUntilPrompt(int days) {
        this.daysUntilPrompt = days;
    }

    public void setLaunchesUntilPrompt(int launches) {
        this.launchesUntilPrompt = launches;
    }

    public void setTexts(String title, String message, String yes, String later, String no) {
        this.title = title;
        this.message = message;
        this.yes = yes;
        this.later = later;
        this.no = no;
    }

    /** Counts this launch, then asks if the days and launches have been reached. */
    public void show() {
        if (prefs.getBoolean("answered", false)) {
            return;
        }
        long now = System.currentTimeMillis();
        long firstLaunch = prefs.getLong("first_launch", now);
        int launches = prefs.getInt("launches", 0) + 1;
        prefs.edit().putLong("first_launch", firstLaunch).putInt("launches", launches).apply();

        if (launches >= launchesUntilPrompt && now - firstLaunch >= daysUntilPrompt * DateUtils.DAY_IN_MILLIS) {
            new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(yes, (dialog, which) -> answer(true))
                    .setNeutralButton(later, (dialog, which) -> prefs.edit().clear().apply())
                    .setNegativeButton(no, (dialog, which) -> answer(false))
                    .show();
        }
    }

    private void answer(boolean positive) {
        prefs.edit().putBoolean("answered", true).apply();
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("DisplayFeedbackSnackbar")
                .putExtra("positive", positive)
                .putExtra("market_url", "market://details?id=" + activity.getPackageName()));
    }
}
