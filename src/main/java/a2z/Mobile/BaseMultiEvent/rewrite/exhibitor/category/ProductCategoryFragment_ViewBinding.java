/*
 * ButterKnife binding for the fragment. It finds the swipe-refresh layout and the list in the
 * inflated view and reads keyline_1; unbind clears the two view fields.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.category;

import a2z.Mobile.Event2591.R;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProductCategoryFragment_ViewBinding<T extends ProductCategoryFragment> implements Unbinder {
  protected T target;

  public ProductCategoryFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups throw if the layout lacks the id, so setupList can use the fields without null
    // checks.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.generic_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.generic_list, "field 'recyclerView'", RecyclerView.class);
    // getDimension keeps the fractional value as a float.
    target.keyline1 = source.getResources().getDimension(R.dimen.keyline_1);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind is refused because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeRefreshLayout = null;
    target.recyclerView = null;

    this.target = null;
  }
}
