/*
 * Binds MyExhibitorsFragment's list and refresh layout by id and resolves tile_height to pixels
 * into navAdHeight. unbind clears only the two view fields and throws if it is called twice.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.myexhibitor;

import a2z.Mobile.Event2591.R;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyExhibitorsFragment_ViewBinding<T extends MyExhibitorsFragment> implements Unbinder {
  protected T target;

  public MyExhibitorsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.generic_list, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.generic_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // getDimensionPixelSize converts the dimension to whole pixels, so navAdHeight can go straight
    // into setPadding.
    target.navAdHeight = source.getResources().getDimensionPixelSize(R.dimen.tile_height);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    this.target = null;
  }
}
