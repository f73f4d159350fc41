/*
 * Connects the views of a session row to ItineraryAdapter.SessionViewHolder. The constructor finds
 * and casts each required view, and it also makes the star checkbox call the holder's onClick
 * through a debouncing click listener. unbind clears every field, removes that listener and drops
 * the target, so a second call throws.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.itinerary;

import a2z.Mobile.Event2591.R;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ItineraryAdapter$SessionViewHolder_ViewBinding<T extends ItineraryAdapter.SessionViewHolder> implements Unbinder {
  protected T target;

  private View sessionStarView;

  public ItineraryAdapter$SessionViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.session_star, "field 'sessionStar' and method 'onClick'");
    target.sessionStar = Utils.castView(view, R.id.session_star, "field 'sessionStar'", AppCompatCheckBox.class);
    // The star view is kept here so unbind can still remove its click listener after the holder's
    // field has been nulled.
    sessionStarView = view;
    // A DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so
    // several rapid taps do not each reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.sessionTitle = Utils.findRequiredViewAsType(source, R.id.session_title, "field 'sessionTitle'", TextView.class);
    target.sessionTime = Utils.findRequiredViewAsType(source, R.id.session_time, "field 'sessionTime'", TextView.class);
    target.sessionRoom = Utils.findRequiredViewAsType(source, R.id.session_room, "field 'sessionRoom'", TextView.class);
    target.registeredLogo = Utils.findRequiredViewAsType(source, R.id.registered_logo, "field 'registeredLogo'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sessionStar = null;
    target.sessionTitle = null;
    target.sessionTime = null;
    target.sessionRoom = null;
    target.registeredLogo = null;

    sessionStarView.setOnClickListener(null);
    sessionStarView = null;

    this.target = null;
  }
}
