package a2z.Mobile.BaseMultiEvent.rewrite.analytics;

import rx.functions.Func1;

/**
 * Turns a failed session id request into an empty id, through AnalyticsTracker.sessionIdErrorToEmpty.
 */
final class SessionIdErrorFunc implements Func1<Throwable, String> {

    private static final SessionIdErrorFunc instance = new SessionIdErrorFunc();

    private SessionIdErrorFunc(){}

    public static Func1<Throwable, String> getInstance() {
        return instance;
    }

    @Override
    public String call(Throwable throwable) {
        return AnalyticsTracker.sessionIdErrorToEmpty(throwable);
    }
}
