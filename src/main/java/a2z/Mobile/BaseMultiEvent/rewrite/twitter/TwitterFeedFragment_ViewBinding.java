/*
 * A ButterKnife binding for TwitterFeedFragment. The constructor looks up the list and
 * swipe-refresh views in the given root and assigns them to the fragment's fields, throwing if
 * either is missing or of the wrong type, and unbind clears them again.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.twitter;

import a2z.Mobile.Event2591.R;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TwitterFeedFragment_ViewBinding<T extends TwitterFeedFragment> implements Unbinder {
    protected T target;

    public TwitterFeedFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.twitterList = Utils.findRequiredViewAsType(source, R.id.twitter_list, "field 'twitterList'", ListView.class);
        target.twitterSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.twitter_swipe_refresh, "field 'twitterSwipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.twitterList = null;
        target.twitterSwipeRefresh = null;

        this.target = null;
    }
}
