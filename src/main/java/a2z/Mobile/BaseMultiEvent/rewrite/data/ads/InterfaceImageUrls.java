/*
 * Keeps a key-to-name table built from Interface records and turns its names into normalized image
 * names or remote PNG URLs under an event id. setInterfaces must run first. Until then, and for
 * unknown keys, lookups give an empty string.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.ads;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Interface;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.List;

public final class InterfaceImageUrls {
    private static InterfaceImageUrls instance = new InterfaceImageUrls();

    public static InterfaceImageUrls getInstance() { return instance; }

    private LinkedHashMap<String, String> names;

    private InterfaceImageUrls() {
        names = new LinkedHashMap<>();
    }

    /**
     * Replaces all entries. A repeated key keeps its first position but takes the later value.
     */
    public InterfaceImageUrls setInterfaces(List<Interface> interfaces) {
        names.clear();

        for (int i = 0; i < interfaces.size(); i++) {
            names.put(interfaces.get(i).getKey(), interfaces.get(i).getValue());
        }

        return this;
    }

    public String getImageName(String key) {
        return !names.containsKey(key) ? "" : normalizeName(names.get(key));
    }

    public String getRawName(String key) {
        return !names.containsKey(key) ? "" : names.get(key);
    }

    private String normalizeName(String name) {
        // For example, "Top-Banner" becomes "top_banner", and null or empty names give "".
        return (TextUtils.isEmpty(name)) ? "" : name.toLowerCase().replace("-", "_");
    }

    /**
     * Uses the raw name, not the normalized one, so raw "Logo" with suffix "_small" gives a file
     * named Logo_small.png. An unknown key leaves only the suffix before .png.
     */
    public String buildSuffixedImageUrl(String eventId, String key, String suffix) {
        return String.format("http://www.eventapp.example/MobileInterface/%s/%s.png", eventId,
                getRawName(key) + suffix);
    }

    public String buildImageUrl(String eventId, String key) {
        return String.format("http://www.eventapp.example/MobileInterface/%s/%s.png", eventId,
                getRawName(key));
    }

    public String buildImageUrlWithSuffixes(String eventId, String key, String suffix1, String suffix2) {
        return String.format("http://www.eventapp.example/MobileInterface/%s/%s.png", eventId,
                getRawName(key) + suffix1 + suffix2);
    }
}
