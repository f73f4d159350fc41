package a2z.Mobile.BaseMultiEvent.rewrite.analytics;

import rx.functions.Func1;

/**
 * Lets a stored row's id through only while AnalyticsTracker.canUpload says so.
 */
final class CanUploadFunc implements Func1<Long, Boolean> {

    private static final CanUploadFunc instance = new CanUploadFunc();

    private CanUploadFunc(){}

    public static Func1<Long, Boolean> getInstance() {
        return instance;
    }

    @Override
    public Boolean call(Long id) {
        return AnalyticsTracker.canUpload(id);
    }
}
