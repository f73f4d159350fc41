package a2z.Mobile.BaseMultiEvent.rewrite.analytics;

import rx.functions.Func1;

/**
 * Sends the event through the tracker's buildTrackRequest; the argument must be an AnalyticsEvent.
 */
final class TrackRequestFunc implements Func1 {

    private final AnalyticsTracker tracker;

    private TrackRequestFunc(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    public static Func1 create(AnalyticsTracker tracker) {
        return new TrackRequestFunc(tracker);
    }

    @Override
    public Object call(Object event) {
        return tracker.buildTrackRequest((AnalyticsEvent) event);
    }
}
