/*
 * Connects the fragment's swipe-refresh layout and list to their layout ids, requiring each to be
 * present with the given type. It also reads the tile height dimension into navAdHeight. unbind
 * nulls only the two views and leaves the number in place, then drops the target, so a second call
 * throws IllegalStateException.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.list;

import a2z.Mobile.Event2591.R;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SessionListFragment_ViewBinding<T extends SessionListFragment> implements Unbinder {
  protected T target;

  public SessionListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.generic_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.generic_list, "field 'recyclerView'", RecyclerView.class);

    Context context = source.getContext();
    Resources resources = context.getResources();
    // getDimensionPixelSize rounds the dimension to whole pixels, which is the unit setPadding
    // expects.
    target.navAdHeight = resources.getDimensionPixelSize(R.dimen.tile_height);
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
