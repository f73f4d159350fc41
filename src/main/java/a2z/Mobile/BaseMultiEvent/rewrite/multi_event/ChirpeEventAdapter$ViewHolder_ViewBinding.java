/*
 * Fills the five view fields of a ChirpeEventAdapter.ViewHolder from its row view and empties them
 * again on unbind. The constructor looks up each view by layout id and stores the holder, and
 * unbind nulls the same fields and the stored holder.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

import a2z.Mobile.Event2591.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class ChirpeEventAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChirpeEventAdapter.ViewHolder target;

  public ChirpeEventAdapter$ViewHolder_ViewBinding(ChirpeEventAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the row or the view is not of the given
    // class, and the quoted field name appears in that error.
    target.eventIcon = Utils.findRequiredViewAsType(source, R.id.event_icon, "field 'eventIcon'", ImageView.class);
    target.eventName = Utils.findRequiredViewAsType(source, R.id.event_name, "field 'eventName'", TextView.class);
    target.eventLocation = Utils.findRequiredViewAsType(source, R.id.event_location, "field 'eventLocation'", TextView.class);
    target.eventDate = Utils.findRequiredViewAsType(source, R.id.event_date, "field 'eventDate'", TextView.class);
    target.downloadProgress = Utils.findRequiredViewAsType(source, R.id.download_progress, "field 'downloadProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ChirpeEventAdapter.ViewHolder target = this.target;
    // A second unbind finds the holder already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventIcon = null;
    target.eventName = null;
    target.eventLocation = null;
    target.eventDate = null;
    target.downloadProgress = null;
  }
}
