/*
 * Wires the fragment's swipe refresh layout and list onto its fields from the inflated view, and
 * nulls them on unbind so the fragment drops view references once its view is destroyed.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.type;

import a2z.Mobile.Event2591.R;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProductTypeListFragment_ViewBinding<T extends ProductTypeListFragment> implements Unbinder {
  protected T target;

  public ProductTypeListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.generic_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.generic_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the target reference is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeRefreshLayout = null;
    target.recyclerView = null;

    this.target = null;
  }
}
