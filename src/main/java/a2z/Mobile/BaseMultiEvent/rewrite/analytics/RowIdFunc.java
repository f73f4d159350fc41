package a2z.Mobile.BaseMultiEvent.rewrite.analytics;

import rx.functions.Func1;

/**
 * Gives the event the row id it was stored under, through AnalyticsTracker.withRowId.
 */
final class RowIdFunc implements Func1<Long, AnalyticsEvent> {

    private final AnalyticsEvent event;

    private RowIdFunc(AnalyticsEvent event) {
        this.event = event;
    }

    public static Func1<Long, AnalyticsEvent> create(AnalyticsEvent event) {
        return new RowIdFunc(event);
    }

    @Override
    public AnalyticsEvent call(Long id) {
        return AnalyticsTracker.withRowId(event, id);
    }
}
