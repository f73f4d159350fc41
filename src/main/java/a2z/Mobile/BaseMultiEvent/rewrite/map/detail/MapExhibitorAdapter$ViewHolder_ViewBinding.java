/*
 * Connects a booth search row holder to its row view. The constructor finds the star check box and
 * the name and booth text views by id and assigns them to the holder; unbind nulls them again.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.map.detail;

import a2z.Mobile.Event2591.R;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MapExhibitorAdapter$ViewHolder_ViewBinding<T extends MapExhibitorAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MapExhibitorAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.exhibitorStar = Utils.findRequiredViewAsType(source, R.id.exhibitor_star, "field 'exhibitorStar'", AppCompatCheckBox.class);
    target.exhibitorName = Utils.findRequiredViewAsType(source, R.id.exhibitor_name, "field 'exhibitorName'", TextView.class);
    target.exhibitorBooth = Utils.findRequiredViewAsType(source, R.id.exhibitor_booth, "field 'exhibitorBooth'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first unbind nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.exhibitorStar = null;
    target.exhibitorName = null;
    target.exhibitorBooth = null;

    this.target = null;
  }
}
