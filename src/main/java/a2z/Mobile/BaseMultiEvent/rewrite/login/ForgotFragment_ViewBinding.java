/*
 * Connects ForgotFragment's view fields and its click handler to an inflated view tree, and undoes
 * that. The constructor looks up each id in source, casts the view and assigns it into the target,
 * and wires email_password to target.onClick. unbind nulls those fields, removes the click
 * listener and forgets the target, so a second unbind throws.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

import a2z.Mobile.BaseMultiEvent.widget.TextInputEditTextFix;
import a2z.Mobile.Event2591.R;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForgotFragment_ViewBinding<T extends ForgotFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still remove the click listener after target.emailPassword has been nulled.
   */
  private View emailPasswordView;

  public ForgotFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Fails with the given description if the id is missing or the view has another type.
    target.emailInput = Utils.findRequiredViewAsType(source, R.id.email_input, "field 'emailInput'", TextInputEditTextFix.class);
    target.emailInputLayout = Utils.findRequiredViewAsType(source, R.id.email_input_layout, "field 'emailInputLayout'", TextInputLayout.class);
    // Finding and casting in two steps lets the same view be stored in emailPasswordView and given
    // the listener.
    View view = Utils.findRequiredView(source, R.id.email_password, "field 'emailPassword' and method 'onClick'");
    target.emailPassword = Utils.castView(view, R.id.email_password, "field 'emailPassword'", Button.class);
    emailPasswordView = view;
    // The debouncing listener drops a click that follows another in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.loggingInLayout = Utils.findRequiredViewAsType(source, R.id.logging_in_layout, "field 'loggingInLayout'", RelativeLayout.class);

  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.emailInput = null;
    target.emailInputLayout = null;
    target.emailPassword = null;
    target.loggingInLayout = null;

    emailPasswordView.setOnClickListener(null);
    emailPasswordView = null;

    this.target = null;
  }
}
