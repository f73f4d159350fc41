/*
 * Startup hook: prepare accepts a context and performs no work.
 */
package a2z.Mobile.BaseMultiEvent.util;

import android.content.Context;

public class StartupHelper {

    public static void prepare( Context context ) {
    }

}
