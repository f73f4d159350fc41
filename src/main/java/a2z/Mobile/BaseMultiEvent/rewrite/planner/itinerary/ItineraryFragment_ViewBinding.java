/*
 * Binds the fragment's list view, its swipe-refresh layout and the ad height dimension when
 * constructed, and clears the view fields on unbind. The views are looked up as required, so a
 * layout missing either id fails at bind time. unbind works once; a second call throws because
 * target has already been cleared.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.itinerary;

import a2z.Mobile.Event2591.R;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ItineraryFragment_ViewBinding<T extends ItineraryFragment> implements Unbinder {
  protected T target;

  public ItineraryFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.generic_list, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.generic_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // Read as whole pixels because the value is used as bottom padding.
    target.navAdHeight = source.getResources().getDimensionPixelSize(R.dimen.tile_height);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    // navAdHeight is a plain int and is left as it is.
    target.swipeRefreshLayout = null;

    this.target = null;
  }
}
