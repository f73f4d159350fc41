package a2z.Mobile.BaseMultiEvent.rewrite.analytics;

import android.util.Pair;

import rx.functions.Func1;

/**
 * Writes the outcome of one upload back to the event's row, through the tracker's
 * incrementTryCount; the argument must be the (reply, event) pair.
 */
final class IncrementTryCountFunc implements Func1 {

    private final AnalyticsTracker tracker;

    private IncrementTryCountFunc(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    public static Func1 create(AnalyticsTracker tracker) {
        return new IncrementTryCountFunc(tracker);
    }

    @Override
    public Object call(Object pair) {
        return tracker.incrementTryCount((Pair) pair);
    }
}
