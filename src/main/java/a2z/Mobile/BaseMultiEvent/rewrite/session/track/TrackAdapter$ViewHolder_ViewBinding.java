/*
 * Fills the itemText and itemCount fields of a TrackAdapter.ViewHolder from its row view through
 * ButterKnife's Utils, which fails if either id is absent or of another type, and nulls them again
 * on unbind.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.track;

import a2z.Mobile.Event2591.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TrackAdapter$ViewHolder_ViewBinding<T extends TrackAdapter.ViewHolder> implements Unbinder
{
  protected T target;

  public TrackAdapter$ViewHolder_ViewBinding(T target, View source)
  {
    this.target = target;

    target.itemText = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'itemText'", TextView.class);
    target.itemCount = Utils.findRequiredViewAsType(source, R.id.item_count, "field 'itemCount'", TextView.class);
  }

  @Override public void unbind()
  {
    T target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemText = null;
    target.itemCount = null;

    this.target = null;
  }
}
