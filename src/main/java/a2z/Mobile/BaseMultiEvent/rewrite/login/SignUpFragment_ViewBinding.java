/*
 * Connects the sign-up fragment's layout to its fields and to its create-profile button click. The
 * constructor looks up each view by id in the source view and assigns it to the target, failing if
 * a required view is absent or of the wrong type. unbind reverses this once by nulling every field
 * and removing the click listener.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

import a2z.Mobile.BaseMultiEvent.widget.TextInputEditTextFix;
import a2z.Mobile.Event2591.R;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignUpFragment_ViewBinding<T extends SignUpFragment> implements Unbinder {
  protected T target;

  private View createNewProfileView;

  public SignUpFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted text only labels the field in the error raised when the view is missing.
    target.createNewProfileLabel = Utils.findRequiredViewAsType(source, R.id.create_new_profile_label, "field 'createNewProfileLabel'", TextView.class);
    target.fnameInput = Utils.findRequiredViewAsType(source, R.id.fname_input, "field 'fnameInput'", TextInputEditTextFix.class);
    target.fnameInputLayout = Utils.findRequiredViewAsType(source, R.id.fname_input_layout, "field 'fnameInputLayout'", TextInputLayout.class);
    target.lnameInput = Utils.findRequiredViewAsType(source, R.id.lname_input, "field 'lnameInput'", TextInputEditTextFix.class);
    target.lnameInputLayout = Utils.findRequiredViewAsType(source, R.id.lname_input_layout, "field 'lnameInputLayout'", TextInputLayout.class);
    target.emailInput = Utils.findRequiredViewAsType(source, R.id.email_input, "field 'emailInput'", TextInputEditTextFix.class);
    target.emailInputLayout = Utils.findRequiredViewAsType(source, R.id.email_input_layout, "field 'emailInputLayout'", TextInputLayout.class);
    target.passwordInput = Utils.findRequiredViewAsType(source, R.id.password_input, "field 'passwordInput'", TextInputEditTextFix.class);
    target.passwordInputLayout = Utils.findRequiredViewAsType(source, R.id.password_input_layout, "field 'passwordInputLayout'", TextInputLayout.class);
    target.confirmInput = Utils.findRequiredViewAsType(source, R.id.confirm_input, "field 'confirmInput'", TextInputEditTextFix.class);
    target.confirmInputLayout = Utils.findRequiredViewAsType(source, R.id.confirm_input_layout, "field 'confirmInputLayout'", TextInputLayout.class);
    // This view is found untyped first because it serves as both a field and the click source; the
    // reference is kept so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.create_new_profile, "field 'createNewProfile' and method 'onClick'");
    target.createNewProfile = Utils.castView(view, R.id.create_new_profile, "field 'createNewProfile'", Button.class);
    createNewProfileView = view;
    // The debouncing listener ignores further clicks until the current one has been handled on the
    // main thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.loggingInLayout = Utils.findRequiredViewAsType(source, R.id.logging_in_layout, "field 'loggingInLayout'", RelativeLayout.class);
    target.loginPanel = Utils.findRequiredViewAsType(source, R.id.login_panel, "field 'loginPanel'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.createNewProfileLabel = null;
    target.fnameInput = null;
    target.fnameInputLayout = null;
    target.lnameInput = null;
    target.lnameInputLayout = null;
    target.emailInput = null;
    target.emailInputLayout = null;
    target.passwordInput = null;
    target.passwordInputLayout = null;
    target.confirmInput = null;
    target.confirmInputLayout = null;
    target.createNewProfile = null;
    target.loggingInLayout = null;
    target.loginPanel = null;

    // Removing the listener drops the view's hold on the anonymous class that captures target.
    createNewProfileView.setOnClickListener(null);
    createNewProfileView = null;

    this.target = null;
  }
}
