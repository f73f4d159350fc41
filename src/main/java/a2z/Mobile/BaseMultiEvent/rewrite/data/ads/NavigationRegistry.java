/*
 * Holds the event's navigation items by id, in list order, and remembers a default item and the
 * item named "Buzz". setNavigations fills this state. createIntent, getBuzzNavigation,
 * getDefaultId and indexOfId read it, so they depend on it having run with a non-empty list. Image
 * keys and image URLs are derived from an item's image name.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.ads;

import a2z.Mobile.BaseMultiEvent.rewrite.archaic.Home365Activity;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Navigation;
import a2z.Mobile.BaseMultiEvent.util.DeepLinkIntents;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class NavigationRegistry {
    private static NavigationRegistry instance = new NavigationRegistry();

    public static NavigationRegistry getInstance() {
        return instance;
    }

    private LinkedHashMap<Integer, Navigation> navigations;
    private int defaultId, buzzId;

    public LinkedHashMap<Integer, Navigation> getNavigations() {
        return navigations;
    }

    private NavigationRegistry() {
        navigations = new LinkedHashMap<>();
    }

    /**
     * Resets both ids to 0 before the loop, so with an empty list nothing is stored and both stay
     * 0.
     */
    public NavigationRegistry setNavigations(List<Navigation> navigations) {
        this.navigations.clear();
        this.defaultId = 0;
        this.buzzId = 0;

        // Trace for items A, B (default) and C (named Buzz): after A, both ids fall back to A; B
        // then sets defaultId, and C sets buzzId. The last default or Buzz item wins, and
        // otherwise the first item is used.
        for (int i = 0; i < navigations.size(); i++) {
            this.navigations.put(navigations.get(i).getId(), navigations.get(i));

            if (navigations.get(i).isDefault()) {
                defaultId = navigations.get(i).getId();
            }

            if (navigations.get(i).getName().equals("Buzz")) {
                buzzId = navigations.get(i).getId();
            }

            // Until a matching entry is found, fall back to the first navigation item
            if (defaultId == 0) {
                defaultId = navigations.get(0).getId();
            }

            if (buzzId == 0) {
                buzzId = navigations.get(0).getId();
            }
        }

        return this;
    }

    public Intent createIntent(Activity context, ThemeManager theme) {
        Intent intent;

        // The theme flag overrides the default navigation item entirely.
        if (theme.getBoolean("Is365Event")) {
            intent = new Intent(context, Home365Activity.class);
        } else {
            intent = DeepLinkIntents.buildIntent(context, navigations.get(defaultId));
        }

        return intent;
    }

    public Navigation getBuzzNavigation() {
        return navigations.get(buzzId);
    }

    public String getNavigationKey(Navigation setting) {
        return normalizeName(setting.getImageName());
    }

    private String normalizeName(String name) {
        return (TextUtils.isEmpty(name)) ? "" : name.toLowerCase().replace("-", "_");
    }

    /**
     * Uses the raw image name, unlike getNavigationKey.
     */
    public String buildImageUrl(String eventId, Navigation setting) {
        return String.format("http://www.eventapp.example/MobileInterface/%s/%s.png", eventId,
                setting.getImageName());
    }

    public int getDefaultId() {
        return defaultId;
    }

    /**
     * Returns the position in insertion order, or -1 for an unknown id.
     */
    public int indexOfId(int itemId) {
        List<Integer> ids = new ArrayList<>(navigations.keySet());
        return ids.indexOf(itemId);
    }
}
