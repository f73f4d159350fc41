/*
 * Turns a pull-to-refresh gesture into EventListActivity.refreshList, which closes any open search
 * and asks the presenter to refresh.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

import android.support.v4.widget.SwipeRefreshLayout;

final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final EventListActivity activity;

    private RefreshListener(EventListActivity activity) {
        this.activity = activity;
    }

    public static SwipeRefreshLayout.OnRefreshListener forActivity(EventListActivity activity) {
        return new RefreshListener(activity);
    }

    @Override
    public void onRefresh() {
        activity.refreshList();
    }
}
