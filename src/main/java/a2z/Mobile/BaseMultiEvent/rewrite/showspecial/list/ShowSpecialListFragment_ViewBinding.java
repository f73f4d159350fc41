/*
 * Generated binding that looks up the list and its swipe refresh layout in the fragment's inflated
 * view and reads the ad tile height from resources. Both views are required and fail at bind time
 * if absent. Unbind nulls only the two views. The pixel height stays on the fragment.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.showspecial.list;

import a2z.Mobile.Event2591.R;

import android.content.res.Resources;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShowSpecialListFragment_ViewBinding<T extends ShowSpecialListFragment> implements Unbinder {
  protected T target;

  public ShowSpecialListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.generic_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.generic_list, "field 'recyclerView'", RecyclerView.class);

    Resources res = source.getResources();
    // Converted to whole pixels for the current display density at bind time.
    target.navAdHeight = res.getDimensionPixelSize(R.dimen.tile_height);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeRefreshLayout = null;
    target.recyclerView = null;

    this.target = null;
  }
}
