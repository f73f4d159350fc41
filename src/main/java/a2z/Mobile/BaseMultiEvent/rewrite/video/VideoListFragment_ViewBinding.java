/*
 * Binds the fragment's swipe-refresh layout, its RecyclerView and the ad tile height from the
 * inflated view; unbind releases the two views. The fragment keeps this object as its Unbinder for
 * onDestroyView.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.video;

import a2z.Mobile.Event2591.R;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VideoListFragment_ViewBinding<T extends VideoListFragment> implements Unbinder {
    protected T target;

    public VideoListFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.generic_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.generic_list, "field 'recyclerView'", RecyclerView.class);
        // The dimension is read as whole pixels, and unbind leaves this int in place.
        target.navAdHeight = source.getResources().getDimensionPixelSize(R.dimen.tile_height);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice is rejected because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.swipeRefreshLayout = null;
        target.recyclerView = null;

        this.target = null;
    }
}
