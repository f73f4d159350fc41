/*
 * Singleton that holds the app's settings as name/value strings and derives theme colors from
 * them. loadSettings or loadEventSettings replaces the whole map, then rebuilds the theme and
 * focus tints from "ThemeColor". The typed getters parse the stored strings and fall back to
 * defaults. setPalette adds button and text tints from one swatch, and it only takes effect once
 * until reset() clears the palette.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.ads;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.EventDataSync;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.AppSettings;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ChirpeEvent;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.graphics.Palette;
import android.text.TextUtils;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Executors;

import rx.schedulers.Schedulers;

public final class ThemeManager {

    private static ThemeManager instance = new ThemeManager();

    /**
     * Insertion-ordered map; when an input list repeats a name, the later value replaces the
     * earlier one.
     */
    private LinkedHashMap<String, String> settings = new LinkedHashMap<>();
    private ColorStateList themeTint;
    private ColorStateList buttonTint;
    private ColorStateList focusTint;
    private ColorStateList textTint;
    private Palette palette;
    private Palette.Swatch swatch;

    public static ThemeManager getInstance() {
        return instance;
    }

    private ThemeManager() {}

    public String getSetting(String settingId) {
        // A missing key yields "", so getBoolean gives false and getLong gives 0 for absent
        // settings.
        return !settings.containsKey(settingId) ? "" : settings.get(settingId);
    }

    public ThemeManager loadSettings(List<AppSettings> items) {
        // Cleared first, so no setting from a previous load survives into this one.
        settings.clear();
        for (int i = 0; i < items.size(); i++) {
            settings.put(items.get(i).getName(), items.get(i).getValue());
        }
        // The tints are built only after the map is filled, because both read "ThemeColor".
        updateThemeTint();
        updateFocusTint();
        return this;
    }

    public ThemeManager loadEventSettings(List<AppSettings> items, ChirpeEvent event) {
        settings.clear();
        for (int i = 0; i < items.size(); i++) {
            settings.put(items.get(i).getName(), items.get(i).getValue());
        }

        // Replace the default gray theme color with the event's color, dropping its alpha.
        if (getSetting("ThemeColor").equals("#C7C7CC")) {
            // The 0xFFFFFF mask drops the alpha byte and %06X pads to six hex digits, e.g.
            // 0xFF3366CC becomes "#3366CC".
            String themeColor = String.format("#%06X", (0xFFFFFF & event.getColor()));
            settings.put("ThemeColor", themeColor);
        }

        // If no app name is set, take it from the event.
        if (TextUtils.isEmpty(settings.get("AppName"))) {
            // TextUtils.isEmpty treats both a missing entry (null) and "" as empty.
            settings.put("AppName", event.getName());
        }
        // EventLocation is always overwritten from the event, whatever the settings list held.
        settings.put("EventLocation", event.getLocation());

        updateThemeTint();
        updateFocusTint();
        return this;
    }

    public long getLong(String settingId) {
        long result = 0;
        try {
            // A missing or non-numeric value raises NumberFormatException and leaves the result at
            // 0.
            result = Long.parseLong(getSetting(settingId));
        } catch (NumberFormatException ignored) {
        }
        return result;
    }

    private double getDouble(String settingId) {
        double result = 0;
        try {
            result = Double.parseDouble(getSetting(settingId));
        } catch (NumberFormatException ignored) {
        }
        return result;
    }

    public int getColor(String settingId) {
        // This default is returned when the setting's string is not a color parseColor accepts.
        int result = Color.parseColor("#607D8B");
        try {
            result = Color.parseColor(getSetting(settingId));
        } catch (IndexOutOfBoundsException e) {
            // An empty string, as returned for a missing setting, makes parseColor read past the
            // end of the string, which lands here.
            Log.e("a2z.Mobile.Event2591", "Possible crash detected. Trying to recover...", e);
            String current_event_id = PreferenceStore
                    .getInstance(A2zApplication.getInstance().getApplicationContext())
                    .getString("chirpe", "current_event_id");
            // This path runs the load on the shared IO scheduler.
            result = (Integer) EventDataSync
                    .getInstance(A2zApplication.getInstance().getApplicationContext())
                    .loadEvent(current_event_id)
                    .subscribeOn(Schedulers.io())
                    .map(BoundStringFunc.create(this, settingId))
                    .toBlocking()
                    .first();
        } catch (IllegalArgumentException e) {
            // Any other unparsable color string keeps the default set before the try.
            e.printStackTrace();
        }
        return result;
    }

    Integer getColorSetting(String settingId, String name) {
        // Parses with none of getColor's recovery, so a bad or missing value throws to the caller.
        return Color.parseColor(getSetting(settingId));
    }

    public boolean getBoolean(String settingId) {
        return Boolean.parseBoolean(getSetting(settingId));
    }

    public long getSplashDuration() {
        // Seconds to milliseconds: a stored "2.5" gives 2500, and a missing value gives 0.
        return Double.valueOf(getDouble("SplashScreenDuration") * 1000).longValue();
    }

    public void setSplashDuration(double duration) {
        // String.valueOf(2.5) stores "2.5", which getDouble parses back unchanged.
        settings.put("SplashScreenDuration", String.valueOf(duration));
    }

    /**
     * Ids 2 and 3 fall back to the theme tint until a palette swatch has been set. Any id other
     * than 1 to 4 also gets the theme tint, which is null before the first load and after reset.
     */
    public ColorStateList getTint(int colorId) {
        ColorStateList color;
        switch (colorId) {
            case 1:
                color = themeTint;
                break;
            case 2:
                color = textTint != null ? textTint : themeTint;
                break;
            case 3:
                color = buttonTint != null ? buttonTint : themeTint;
                break;
            case 4:
                color = focusTint;
                break;
            default:
                color = themeTint;
        }
        return color;
    }

    private void updateSwatchTints() {
        if (swatch != null) {
            // A single empty state array matches every state, so each list holds one color for all
            // states.
            buttonTint = new ColorStateList(new int[][]{new int[]{}}, new int[]{swatch.getRgb()});
            textTint = new ColorStateList(new int[][]{new int[]{}}, new int[]{swatch.getBodyTextColor()});
        }
    }

    private void updateThemeTint() {
        // Goes through getColor, so a bad ThemeColor falls back to the default or the recovery
        // path.
        themeTint = new ColorStateList(new int[][]{new int[]{}}, new int[]{getColor("ThemeColor")});
    }

    private void updateFocusTint() {
        // ColorStateList uses the first row that matches, so focused views get the theme color and
        // every other view gets the second color.
        final int[][] states = new int[][]{
                new int[]{android.R.attr.state_focused},
                new int[]{-android.R.attr.state_focused},
        };
        final int[] colors = new int[]{
                getColor("ThemeColor"),
                0x22000000,
        };
        focusTint = new ColorStateList(states, colors);
    }

    public void setPalette(Palette palette) {
        // Only the first palette is used; later calls are ignored until reset() sets the palette
        // back to null.
        if (this.palette == null) {
            this.palette = palette;
            pickSwatch();
            updateSwatchTints();
        }
    }

    public void reset() {
        // The settings and focusTint are kept, so focus colors survive while getTint(1) returns
        // null until the next load.
        palette = null;
        swatch = null;
        themeTint = null;
        textTint = null;
        buttonTint = null;
    }

    private void pickSwatch() {
        if (palette != null) {
            // Swatches are tried in a fixed order. If the palette has none, swatch keeps its
            // previous value and the button and text tints are left as they were.
            if (palette.getVibrantSwatch() != null) {
                swatch = palette.getVibrantSwatch();
            } else if (palette.getDarkVibrantSwatch() != null) {
                swatch = palette.getDarkVibrantSwatch();
            } else if (palette.getLightVibrantSwatch() != null) {
                swatch = palette.getLightVibrantSwatch();
            } else if (palette.getLightMutedSwatch() != null) {
                swatch = palette.getLightMutedSwatch();
            } else if (palette.getMutedSwatch() != null) {
                swatch = palette.getMutedSwatch();
            } else if (palette.getDarkMutedSwatch() != null) {
                swatch = palette.getDarkMutedSwatch();
            }
        }
    }
}
