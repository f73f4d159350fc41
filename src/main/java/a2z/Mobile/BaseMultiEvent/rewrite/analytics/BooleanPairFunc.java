/*
 * Maps a track reply string to a Pair of its Boolean value and the record it was sent for, so the
 * next step knows which row to update.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.analytics;

import android.util.Pair;

final class BooleanPairFunc implements rx.functions.Func1 {

    private final AnalyticsEvent event;

    private BooleanPairFunc(AnalyticsEvent event) {
        this.event = event;
    }

    public static rx.functions.Func1 create(AnalyticsEvent event) {
        return new BooleanPairFunc(event);
    }

    @Override
    public Object call(Object o) {
        // Case does not matter: TRUE and True both give true, and any other text gives false.
        return new Pair<>(Boolean.valueOf(((String)o).toLowerCase()),event);
    }
}
