/*
 * Checks under Robolectric that the app's manifest and compiled resources load. The running
 * Application must be the app's own class, and the launch intent must resolve to the event list
 * screen. That activity's theme must also define the AppCompat attribute windowActionBar.
 */
package a2z.Mobile.BaseMultiEvent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import a2z.Mobile.BaseMultiEvent.rewrite.multi_event.EventListActivity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest and the resources that aapt made reach Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class ManifestTest {

    /** Not needed here but for what it clears after the test (the app's Picasso singleton). */
    @Rule
    public final StandInApp app = new StandInApp();

    @Test
    public void launcherResolvesWithAnAppCompatTheme() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof A2zApplication);

        // getLaunchIntentForPackage resolves the manifest's MAIN/LAUNCHER activity. If the
        // manifest was not read it gives null, and the next line then fails with a
        // NullPointerException.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(EventListActivity.class.getName(), launcher.getComponent().getClassName());

        ActivityInfo info = context.getPackageManager().getActivityInfo(launcher.getComponent(), 0);
        // The theme resource comes from the launcher activity's info. The attributes are read
        // against AppCompat's own styleable, so hasValue is true only when that theme, or a
        // parent, sets windowActionBar.
        TypedArray theme = context.obtainStyledAttributes(info.getThemeResource(),
                android.support.v7.appcompat.R.styleable.AppCompatTheme);
        try {
            assertTrue(theme.hasValue(android.support.v7.appcompat.R.styleable.AppCompatTheme_windowActionBar));
        } finally {
            // The TypedArray is recycled in finally, so it is released even when the assertion
            // throws.
            theme.recycle();
        }
    }
}
