/*
 * Binds a map row's name and count text views in MapsAdapter.ViewHolder to the views under the row
 * root, each required to exist with the stated type. unbind clears both fields and the target, and
 * throws IllegalStateException if called twice.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.map.list;

import a2z.Mobile.Event2591.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MapsAdapter$ViewHolder_ViewBinding<T extends MapsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MapsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.itemText = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'itemText'", TextView.class);
    target.itemCount = Utils.findRequiredViewAsType(source, R.id.item_count, "field 'itemCount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemText = null;
    target.itemCount = null;

    this.target = null;
  }
}
