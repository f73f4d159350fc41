/*
 * Static wrappers over PackageManager and Context lookups.
 */
package a2z.Mobile.BaseMultiEvent.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class SystemChecks {
    /**
     * Any NameNotFoundException from the lookup is reported as not installed.
     */
    public static boolean isPackageInstalled( String packagename, PackageManager pm ) {
        try {
            pm.getPackageInfo( packagename, PackageManager.GET_ACTIVITIES );
            return true;
        }
        catch( PackageManager.NameNotFoundException e ) {
            return false;
        }
    }

    public static boolean hasPermission( Context context, String permission ) {
        // Checks the caller's or this process's permission, and returns true only for
        // PERMISSION_GRANTED.
        return context.checkCallingOrSelfPermission( permission ) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Unchecked cast to the caller's expected type; a mismatch surfaces as ClassCastException
     * where the result is assigned.
     */
    public static <T> T getService( Context context, String service ) {
        return (T) context.getSystemService( service );
    }
}
