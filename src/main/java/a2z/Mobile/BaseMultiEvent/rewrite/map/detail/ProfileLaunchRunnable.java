/*
 * Runnable that carries a profile Intent to the UI thread. The JavaScript bridge posts it to the
 * activity's handler, and when it runs it calls the bridge's startIntent.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.map.detail;

import android.content.Intent;

final class ProfileLaunchRunnable implements Runnable {
    private final MapActivity.BoothJsInterface jsInterface;
    private final Intent intent;

    private ProfileLaunchRunnable(MapActivity.BoothJsInterface jsInterface, Intent intent) {
        this.jsInterface = jsInterface;
        this.intent = intent;
    }

    public static Runnable create(MapActivity.BoothJsInterface jsInterface, Intent intent) {
        return new ProfileLaunchRunnable(jsInterface, intent);
    }

    @Override public void run() {
        jsInterface.startIntent(intent);
    }
}
