package a2z.Mobile.BaseMultiEvent.rewrite.analytics;

import android.util.Log;

/**
 * The older page log, kept beside AnalyticsTracker: each call writes one line to the device log
 * naming the action, the page and the booth or session it concerns.
 */
public final class ScreenTracker {

    private static final ScreenTracker instance = new ScreenTracker();

    private ScreenTracker() {
    }

    public static ScreenTracker getInstance() {
        return instance;
    }

    /**
     * Logs an action on a page. The booth and session ids are 0, and the booth label 0 or "", when
     * the action concerns none.
     */
    public void logEvent(String keyword, String action, String page, int boothId, Object boothLabel, int sessionId,
            String referrer) {
        Log.i("ScreenTracker", String.format("%s page=%s keyword=%s booth=%d/%s session=%d referrer=%s",
                action, page, keyword, boothId, boothLabel, sessionId, referrer));
    }

    /**
     * Logs a booth added to the expo plan; its removal is logged with logEvent("(null)",
     * "REMOVEFROMEXPOPLAN", ...).
     */
    public void trackAddToPlan(String page, int boothId, Object boothLabel, String referrer) {
        logEvent("(null)", "ADDTOEXPOPLAN", page, boothId, boothLabel, 0, referrer);
    }
}
