/*
 * Connects LoginFragment's annotated fields and click handler to the views of an inflated layout.
 * The constructor looks up each view by id, casts it, stores it in the target and wires the two
 * buttons to the target's onClick. unbind reverses this, nulls every field and listener, and may
 * be called only once.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

import a2z.Mobile.BaseMultiEvent.widget.TextInputEditTextFix;
import a2z.Mobile.Event2591.R;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Keeps the target and the two clickable views so that unbind can detach their listeners.
 */
public class LoginFragment_ViewBinding<T extends LoginFragment> implements Unbinder {
  protected T target;

  private View viewForgotPassword;

  private View viewLogIn;

  /**
   * Each lookup is required: a missing view or a wrong type fails here with the quoted field
   * description in the message.
   */
  public LoginFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.loginProgress = Utils.findRequiredViewAsType(source, R.id.login_progress, "field 'loginProgress'", ProgressBar.class);
    View view;
    // The view is looked up once and then cast, because the same view also gets the click
    // listener.
    view = Utils.findRequiredView(source, R.id.forgot_password, "field 'forgotPassword' and method 'onClick'");
    target.forgotPassword = Utils.castView(view, R.id.forgot_password, "field 'forgotPassword'", Button.class);
    viewForgotPassword = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the fragment's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The log-in button is wired the same way and shares the same onClick.
    view = Utils.findRequiredView(source, R.id.log_in, "field 'logIn' and method 'onClick'");
    target.logIn = Utils.castView(view, R.id.log_in, "field 'logIn'", Button.class);
    viewLogIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.loginActions = Utils.findRequiredViewAsType(source, R.id.login_actions, "field 'loginActions'", RelativeLayout.class);
    target.emailInput = Utils.findRequiredViewAsType(source, R.id.email_input, "field 'emailInput'", TextInputEditTextFix.class);
    target.emailInputLayout = Utils.findRequiredViewAsType(source, R.id.email_input_layout, "field 'emailInputLayout'", TextInputLayout.class);
    target.passwordInput = Utils.findRequiredViewAsType(source, R.id.password_input, "field 'passwordInput'", TextInputEditTextFix.class);
    target.passwordInputLayout = Utils.findRequiredViewAsType(source, R.id.password_input_layout, "field 'passwordInputLayout'", TextInputLayout.class);
    target.loginOr = Utils.findRequiredViewAsType(source, R.id.login_or, "field 'loginOr'", TextView.class);
    target.badgeInput = Utils.findRequiredViewAsType(source, R.id.badge_input, "field 'badgeInput'", TextInputEditTextFix.class);
    target.badgeInputLayout = Utils.findRequiredViewAsType(source, R.id.badge_input_layout, "field 'badgeInputLayout'", TextInputLayout.class);
    target.loginPanel = Utils.findRequiredViewAsType(source, R.id.login_panel, "field 'loginPanel'", LinearLayout.class);
    target.loggingInLayout = Utils.findRequiredViewAsType(source, R.id.logging_in_layout, "field 'loggingInLayout'", RelativeLayout.class);
    target.loggingInFrame = Utils.findRequiredViewAsType(source, R.id.logging_in_frame, "field 'loggingInFrame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loginProgress = null;
    target.forgotPassword = null;
    target.logIn = null;
    target.loginActions = null;
    target.emailInput = null;
    target.emailInputLayout = null;
    target.passwordInput = null;
    target.passwordInputLayout = null;
    target.loginOr = null;
    target.badgeInput = null;
    target.badgeInputLayout = null;
    target.loginPanel = null;
    target.loggingInLayout = null;
    target.loggingInFrame = null;

    // Listeners are removed so that the views no longer hold a reference back to the fragment.
    viewForgotPassword.setOnClickListener(null);
    viewForgotPassword = null;
    viewLogIn.setOnClickListener(null);
    viewLogIn = null;

    // Clearing target marks the binding as used.
    this.target = null;
  }
}
