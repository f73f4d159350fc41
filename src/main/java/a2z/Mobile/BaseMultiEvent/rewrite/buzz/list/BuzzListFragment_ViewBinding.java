package a2z.Mobile.BaseMultiEvent.rewrite.buzz.list;

import a2z.Mobile.Event2591.R;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the refresh layout and the list from the inflated view by id. A missing or mistyped view
 * fails at bind time.
 */
public class BuzzListFragment_ViewBinding<T extends BuzzListFragment> implements Unbinder {
  protected T target;

  public BuzzListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.generic_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.generic_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Single use: a second unbind throws. Setting the fields to null lets the fragment drop its
    // view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeRefreshLayout = null;
    target.recyclerView = null;

    this.target = null;
  }
}
