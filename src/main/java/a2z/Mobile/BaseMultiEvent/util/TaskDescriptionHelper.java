/*
 * Sets the recents-screen label, icon and colour for an activity's task on Lollipop and later; on
 * older versions it does nothing.
 */
package a2z.Mobile.BaseMultiEvent.util;

import a2z.Mobile.Event2591.R;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

public class TaskDescriptionHelper {
    /**
     * The decoded app icon, loaded on the first call and then reused for every later activity.
     */
    private static Bitmap cachedIcon = null;

    @TargetApi( Build.VERSION_CODES.LOLLIPOP )
    public static void setTaskColor( Activity activity, int color ) {
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) {
            Resources res = activity.getResources();
            // The label comes from the application's label resource, not from the activity's own
            // label.
            String label = res.getString( activity.getApplicationInfo().labelRes );
            if( cachedIcon == null ) {
                cachedIcon = BitmapFactory.decodeResource( res, R.mipmap.app_icon );
            }
            activity.setTaskDescription( new ActivityManager.TaskDescription( label, cachedIcon, color ) );
        }
    }
}
