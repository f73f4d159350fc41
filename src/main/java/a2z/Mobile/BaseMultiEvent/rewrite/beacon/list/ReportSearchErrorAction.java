package a2z.Mobile.BaseMultiEvent.rewrite.beacon.list;

import rx.functions.Action1;

/**
 * Prints the stack trace of a search failure. The view is not told, so the list already shown
 * stays as it is.
 */
final class ReportSearchErrorAction implements Action1 {
    private static final ReportSearchErrorAction INSTANCE = new ReportSearchErrorAction();

    static Action1 instance() {
        return INSTANCE;
    }

    private ReportSearchErrorAction() {
    }

    @Override
    public void call(Object o) {
        final Throwable throwable = (Throwable) o;
        throwable.printStackTrace();
    }
}
