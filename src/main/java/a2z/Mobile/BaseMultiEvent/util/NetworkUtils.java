/*
 * Reports connectivity through the application's ConnectivityManager. It returns true only when an
 * active network exists and is connected or connecting, and false when there is no active network.
 */
package a2z.Mobile.BaseMultiEvent.util;

import a2z.Mobile.BaseMultiEvent.A2zApplication;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    public static boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) A2zApplication.getInstance().getSystemService( Context.CONNECTIVITY_SERVICE );
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        boolean connected = false;
        if( netInfo != null && netInfo.isConnectedOrConnecting() ) {
            connected = true;
        }
        return connected;
    }
}
