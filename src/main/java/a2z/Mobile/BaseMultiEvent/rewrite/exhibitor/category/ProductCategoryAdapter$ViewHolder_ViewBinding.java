/*
 * ButterKnife binding for the adapter's ViewHolder. The constructor finds the row's two text views
 * and reads the indent size, and unbind releases the view references.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.category;

import a2z.Mobile.Event2591.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProductCategoryAdapter$ViewHolder_ViewBinding<T extends ProductCategoryAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ProductCategoryAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout lacks the id, so both fields are non-null
    // once construction succeeds.
    target.itemText = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'itemText'", TextView.class);
    target.itemCount = Utils.findRequiredViewAsType(source, R.id.item_count, "field 'itemCount'", TextView.class);
    // Converted to whole pixels because the adapter passes it to setMargins as an int.
    target.keyline2 = source.getResources().getDimensionPixelSize(R.dimen.avatar_size);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind is refused because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemText = null;
    target.itemCount = null;

    this.target = null;
  }
}
