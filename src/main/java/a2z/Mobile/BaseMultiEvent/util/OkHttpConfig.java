package a2z.Mobile.BaseMultiEvent.util;

import android.content.Context;

import okhttp3.OkHttpClient;

public class OkHttpConfig {
    public static void init( Context applicationContext ) {
    }

    /**
     * Returns the builder unchanged, and init has no effect either.
     */
    public static OkHttpClient.Builder configure( OkHttpClient.Builder builder ) {
        return builder;
    }
}
