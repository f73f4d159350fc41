package a2z.Mobile.BaseMultiEvent.util;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Base64 text of a value, as the photo service names a licence's files and settings by it.
 */
public final class EncodingUtils {

    private EncodingUtils() {
    }

    public static String encode(String value) {
        return Base64.encodeToString(value.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }
}
