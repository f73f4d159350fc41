/*
 * Connects LoggedInFragment's view fields and logout click handler to an inflated view tree, and
 * undoes that. The constructor resolves each id, casts it into the target's field and routes
 * clicks on logout to target.onClick; unbind clears those fields and the listener and then forgets
 * the target, so a second call throws.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

import a2z.Mobile.Event2591.R;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoggedInFragment_ViewBinding<T extends LoggedInFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still remove the listener after target.logout has been nulled.
   */
  private View logoutView;

  public LoggedInFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // The description names both the field and the method so a missing view reports both uses.
    View view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'onClick'");
    target.logout = Utils.castView(view, R.id.logout, "field 'logout'", Button.class);
    logoutView = view;
    // The debouncing listener ignores a click that quickly follows another, which limits repeated
    // logout requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.contactName = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'contactName'", TextView.class);
    target.loggedInLabel = Utils.findRequiredViewAsType(source, R.id.logged_in_label, "field 'loggedInLabel'", TextView.class);
    // Fails with the given description if the id is missing or the view has another type.
    target.loggingInLayout = Utils.findRequiredViewAsType(source, R.id.logging_in_layout, "field 'loggingInLayout'", RelativeLayout.class);

  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.logout = null;
    target.contactName = null;
    target.loggedInLabel = null;
    target.loggingInLayout = null;

    logoutView.setOnClickListener(null);
    logoutView = null;

    this.target = null;
  }
}
