package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

import rx.functions.Func1;

/**
 * Binds an activity and a query string. Each call casts the emitted value, named isSearch, to
 * String and returns the result of activity.createLaunchObservable(query, value).
 */
final class QueryCallback implements Func1 {

    private final EventListActivity activity;
    private final String query;

    private QueryCallback(EventListActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    public static Func1 create(EventListActivity activity, String query) {
        return new QueryCallback(activity, query);
    }

    @Override
    public Object call(Object isSearch) {
        return activity.createLaunchObservable(query, (String)isSearch);
    }
}
