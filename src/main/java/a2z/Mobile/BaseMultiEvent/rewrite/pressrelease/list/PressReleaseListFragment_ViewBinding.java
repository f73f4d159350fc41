/*
 * Binds the fragment's RecyclerView, SwipeRefreshLayout and ad height from its inflated layout;
 * unbind releases the two view references.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.list;

import a2z.Mobile.Event2591.R;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PressReleaseListFragment_ViewBinding<T extends PressReleaseListFragment> implements Unbinder {
  protected T target;

  public PressReleaseListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.generic_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.generic_list, "field 'recyclerView'", RecyclerView.class);
    // This is a pixel size, not a view, so unbind leaves it as it is; getDimensionPixelSize rounds
    // the resource value to whole pixels.
    target.navAdHeight = source.getResources().getDimensionPixelSize(R.dimen.tile_height);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeRefreshLayout = null;
    target.recyclerView = null;

    this.target = null;
  }
}
