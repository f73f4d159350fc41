/*
 * Connects the views of an appointment row to the fields of
 * ItineraryAdapter.AppointmentViewHolder. The constructor looks up each required view by id in the
 * row layout and casts it to the field's type, and unbind clears those fields so the holder no
 * longer refers to the views. The quoted field names appear in the library's error message if a
 * view is missing or has the wrong type.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.itinerary;

import a2z.Mobile.Event2591.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ItineraryAdapter$AppointmentViewHolder_ViewBinding<T extends ItineraryAdapter.AppointmentViewHolder> implements Unbinder {
  protected T target;

  public ItineraryAdapter$AppointmentViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.meetingIcon = Utils.findRequiredViewAsType(source, R.id.meeting_icon, "field 'meetingIcon'", ImageView.class);
    target.meetingTitle = Utils.findRequiredViewAsType(source, R.id.meeting_title, "field 'meetingTitle'", TextView.class);
    target.meetingTime = Utils.findRequiredViewAsType(source, R.id.meeting_time, "field 'meetingTime'", TextView.class);
    target.meetingMessage = Utils.findRequiredViewAsType(source, R.id.meeting_message, "field 'meetingMessage'", TextView.class);
    target.meetingBadge = Utils.findRequiredViewAsType(source, R.id.meeting_badge, "field 'meetingBadge'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once per binding. After target is nulled, a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.meetingIcon = null;
    target.meetingTitle = null;
    target.meetingTime = null;
    target.meetingMessage = null;
    target.meetingBadge = null;

    this.target = null;
  }
}
