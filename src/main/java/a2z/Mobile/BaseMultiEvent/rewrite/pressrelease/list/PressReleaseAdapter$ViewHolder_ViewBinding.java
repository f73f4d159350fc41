/*
 * Binds the four TextViews of a press release row onto a PressReleaseAdapter.ViewHolder and
 * releases them again. The constructor looks each view up by id in the row layout and assigns it
 * to the holder's field, and unbind later drops those references.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.list;

import a2z.Mobile.Event2591.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PressReleaseAdapter$ViewHolder_ViewBinding<T extends PressReleaseAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public PressReleaseAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.press_release_title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.press_release_date, "field 'date'", TextView.class);
    target.boothLabel = Utils.findRequiredViewAsType(source, R.id.pr_booth_label, "field 'boothLabel'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.pr_exhibitor_name, "field 'company'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so the bindings are released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.date = null;
    target.boothLabel = null;
    target.company = null;

    this.target = null;
  }
}
