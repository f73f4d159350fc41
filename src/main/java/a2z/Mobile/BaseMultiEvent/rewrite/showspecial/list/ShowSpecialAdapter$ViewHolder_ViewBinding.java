/*
 * Generated binding that looks up the four text views of one special's row in the inflated row
 * layout and assigns them to the holder's fields. It clears them again on unbind. Each lookup is
 * required, so a layout without one of these ids fails at bind time, and the message names the
 * missing field.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.showspecial.list;

import a2z.Mobile.Event2591.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShowSpecialAdapter$ViewHolder_ViewBinding<T extends ShowSpecialAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ShowSpecialAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.press_release_title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.press_release_date, "field 'date'", TextView.class);
    target.boothLabel = Utils.findRequiredViewAsType(source, R.id.pr_booth_label, "field 'boothLabel'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.pr_exhibitor_name, "field 'company'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already nulled and throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.date = null;
    target.boothLabel = null;
    target.company = null;

    this.target = null;
  }
}
