/*
 * Error handler for the favorites query: one shared stateless instance casts the error to
 * Throwable, prints its stack trace and logs it to Crashlytics as a non-fatal exception.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.map.detail;

import com.crashlytics.android.Crashlytics;

final class CrashLogAction implements rx.functions.Action1 {

    private static final CrashLogAction instance = new CrashLogAction();

    private CrashLogAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object o) {
        final Throwable throwable = (Throwable) o;
        throwable.printStackTrace();
        Crashlytics.logException(throwable);
    }
}
