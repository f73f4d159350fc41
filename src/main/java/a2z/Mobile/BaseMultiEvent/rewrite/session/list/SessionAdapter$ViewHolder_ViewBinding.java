/*
 * Connects a session row's five views to the ViewHolder fields when a row is created, and clears
 * them again on unbind. The constructor looks up each view by its layout id and requires it to be
 * present with the given type. unbind nulls the fields and then drops the target, so the fields
 * stay empty until a new binding is made.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.list;

import a2z.Mobile.Event2591.R;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SessionAdapter$ViewHolder_ViewBinding<T extends SessionAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SessionAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.sessionStar = Utils.findRequiredViewAsType(source, R.id.session_star, "field 'sessionStar'", AppCompatCheckBox.class);
    target.sessionTitle = Utils.findRequiredViewAsType(source, R.id.session_title, "field 'sessionTitle'", TextView.class);
    target.sessionTime = Utils.findRequiredViewAsType(source, R.id.session_time, "field 'sessionTime'", TextView.class);
    target.sessionRoom = Utils.findRequiredViewAsType(source, R.id.session_room, "field 'sessionRoom'", TextView.class);
    target.registeredLogo = Utils.findRequiredViewAsType(source, R.id.registered_logo, "field 'registeredLogo'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sessionStar = null;
    target.sessionTitle = null;
    target.sessionTime = null;
    target.sessionRoom = null;
    target.registeredLogo = null;

    this.target = null;
  }
}
