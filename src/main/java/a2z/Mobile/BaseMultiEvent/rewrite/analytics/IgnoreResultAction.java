package a2z.Mobile.BaseMultiEvent.rewrite.analytics;

import rx.functions.Action1;

/**
 * Ends an upload chain; the updated row count goes to AnalyticsTracker.ignoreResult.
 */
final class IgnoreResultAction implements Action1 {

    private static final IgnoreResultAction instance = new IgnoreResultAction();

    private IgnoreResultAction(){}

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object updatedRows) {
        AnalyticsTracker.ignoreResult((Integer) updatedRows);
    }
}
