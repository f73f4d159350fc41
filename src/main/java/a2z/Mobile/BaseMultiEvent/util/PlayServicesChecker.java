/*
 * Checks whether Google Play services can be used on this device, returning true only for
 * ConnectionResult.SUCCESS.
 */
package a2z.Mobile.BaseMultiEvent.util;

import a2z.Mobile.Event2591.R;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

public class PlayServicesChecker {
    public static boolean isAvailable(Context context){
        switch (GooglePlayServicesUtil.isGooglePlayServicesAvailable( context )){
            case ConnectionResult.SUCCESS:
                return true;
            // These four results show a long toast before returning false; any other non-success
            // code returns false without telling the user.
            case ConnectionResult.SERVICE_MISSING:
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
            case ConnectionResult.SERVICE_DISABLED:
            case ConnectionResult.SERVICE_INVALID:
                Toast.makeText(context, R.string.play_services_error_toast, Toast.LENGTH_LONG).show();
                return false;
            default:
                return false;
        }
    }
}
