/*
 * Binds the two text views of a product type row onto a view holder's fields, then nulls them
 * again on unbind.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.type;

import a2z.Mobile.Event2591.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProductTypeAdapter$ViewHolder_ViewBinding<T extends ProductTypeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ProductTypeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups throw if the row layout lacks the id, naming the field in the message.
    target.itemText = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'itemText'", TextView.class);
    target.itemCount = Utils.findRequiredViewAsType(source, R.id.item_count, "field 'itemCount'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemText = null;
    target.itemCount = null;

    this.target = null;
  }
}
