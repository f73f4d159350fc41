package a2z.Mobile.BaseMultiEvent.rewrite.beacon.list;

import rx.functions.Action1;

/**
 * Handles a log stream error by printing its stack trace only. The view is not told, so it stays
 * in its loading state.
 */
final class ReportLogErrorAction implements Action1 {
    private static final ReportLogErrorAction INSTANCE = new ReportLogErrorAction();

    static Action1 instance() {
        return INSTANCE;
    }

    private ReportLogErrorAction() {
    }

    @Override
    public void call(Object o) {
        final Throwable throwable = (Throwable) o;
        throwable.printStackTrace();
    }
}
