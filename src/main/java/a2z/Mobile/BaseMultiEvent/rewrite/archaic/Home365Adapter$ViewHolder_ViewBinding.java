/*
 * Fills the avatar and name views of one Home365Adapter row from the row's root view by id,
 * throwing if either is missing or has the wrong type.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.archaic;

import a2z.Mobile.Event2591.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Home365Adapter$ViewHolder_ViewBinding<T extends Home365Adapter.ViewHolder> implements Unbinder {
  protected T target;

  public Home365Adapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind nulls both fields and the target; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatar = null;
    target.name = null;

    this.target = null;
  }
}
