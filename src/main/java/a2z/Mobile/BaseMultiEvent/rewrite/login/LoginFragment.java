/*
 * Shows the sign-in form, which takes either an email and password or a badge code, depending on
 * the theme's LoginType setting. The presenter is built from per-event preferences and the event
 * database. It receives text-change streams on each resume, and it receives the raw field values
 * when the user submits with the button or the keyboard's Done action. It answers through the
 * LoginSignInView methods: it enables submit, shows field errors and reports success.
 * setBadgeVisible toggles the logging-in overlay and informs the host activity. The loggingIn and
 * loginType fields survive recreation through the saved-instance bundle, and the hosting context
 * must implement OnFragmentInteractionListener.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEvent2;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.ScreenTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.base.fragment.BasePresenterFragment;
import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.ThemeManager;
import a2z.Mobile.BaseMultiEvent.util.NetworkUtils;
import a2z.Mobile.BaseMultiEvent.widget.TextInputEditTextFix;
import a2z.Mobile.Event2591.R;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jakewharton.rxbinding.widget.RxTextView;

import java.io.IOException;
import java.util.Locale;

public class LoginFragment extends BasePresenterFragment<LoginSignInPresenterImpl, LoginContracts.LoginSignInView> implements
        LoginContracts.LoginSignInView {

    @BindView(R.id.login_progress)
    ProgressBar loginProgress;

    @BindView(R.id.forgot_password)
    Button forgotPassword;

    @BindView(R.id.log_in)
    Button logIn;

    @BindView(R.id.login_actions)
    RelativeLayout loginActions;

    @BindView(R.id.email_input)
    TextInputEditTextFix emailInput;

    @BindView(R.id.email_input_layout)
    TextInputLayout emailInputLayout;

    @BindView(R.id.password_input)
    TextInputEditTextFix passwordInput;

    @BindView(R.id.password_input_layout)
    TextInputLayout passwordInputLayout;

    @BindView(R.id.login_or)
    TextView loginOr;

    @BindView(R.id.badge_input)
    TextInputEditTextFix badgeInput;

    @BindView(R.id.badge_input_layout)
    TextInputLayout badgeInputLayout;

    @BindView(R.id.login_panel)
    LinearLayout loginPanel;

    @BindView(R.id.logging_in_layout)
    RelativeLayout loggingInLayout;

    @BindView(R.id.logging_in_frame)
    FrameLayout loggingInFrame;

    private Unbinder unbinder;

    LoginContracts.LoginSignInPresenter presenter;
    private OnFragmentInteractionListener listener;

    /**
     * True while a sign-in request is in flight. It is restored in onCreate, and onResume uses it
     * to show the overlay again.
     */
    boolean loggingIn;
    /**
     * Either "email" or "badgeid", set by attemptLogin. setBadgeVisible uses it to decide which
     * inputs to lock.
     */
    String loginType;
    /**
     * Read from the arguments but never used in this class's shown code.
     */
    private boolean showKeyboard = false;
    private String eventId;

    /**
     * eventId selects the per-event preferences and database used by createPresenterFactory and the
     * welcome and analytics lookups.
     */
    public static LoginFragment newInstance(boolean showKeyboard, String eventId) {
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        args.putBoolean("show_keyboard", showKeyboard);
        args.putString("chirpeevent", eventId);
        fragment.setArguments(args);
        return fragment;
    }

    public LoginFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read before the saved state so that both event id and keyboard flag are
        // available to createPresenterFactory and the lookups.
        if (getArguments() != null) {
            showKeyboard = getArguments().getBoolean("show_keyboard");
            eventId = getArguments().getString("chirpeevent");
        }

        // Each key is checked separately because onSaveInstanceState writes login_type only when
        // it is non-empty.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("logging_in")) {
                loggingIn = savedInstanceState.getBoolean("logging_in");
            }
            if(savedInstanceState.containsKey("login_type")) {
                loginType = savedInstanceState.getString("login_type");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        // Binding must happen before setSubmitEnabled and setupInputs, which use the bound views.
        unbinder = ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        // Submit starts disabled until the presenter, fed by the text streams, calls
        // setSubmitEnabled(true).
        setSubmitEnabled(false);
        setupInputs();
        return view;
    }

    private void setupInputs() {
        applyTheme(emailInput, 4);
        applyTheme(passwordInput, 4);
        applyTheme(badgeInput, 4);

        // Lower-casing with Locale.US makes the match case-insensitive and independent of the
        // device locale. For example, "BadgeID" becomes "badgeid" and hides the email, password
        // and forgot-password views. "all" and any unrecognised value leave every input visible.
        switch (ThemeManager.getInstance().getSetting("LoginType").toLowerCase(Locale.US)) {
            case "all":
                break;
            case "email":
                loginOr.setVisibility(View.GONE);
                badgeInputLayout.setVisibility(View.GONE);
                break;
            case "badgeid":
                loginOr.setVisibility(View.GONE);
                emailInputLayout.setVisibility(View.GONE);
                passwordInputLayout.setVisibility(View.GONE);
                forgotPassword.setVisibility(View.GONE);
                break;
        }

        passwordInput.setOnEditorActionListener(this::onPasswordEditorAction);
        badgeInput.setOnEditorActionListener(this::onBadgeEditorAction);
    }

    /**
     * Handles Done on the badge field. With submit enabled it starts a login and returns false, so
     * the keyboard's default Done handling still runs. With submit disabled it returns true to
     * consume the action and do nothing.
     */
    boolean onBadgeEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (logIn.isEnabled()) {
                attemptLogin();
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as onBadgeEditorAction, applied to the password field.
     */
    boolean onPasswordEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (logIn.isEnabled()) {
                attemptLogin();
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The presenter is null until onPresenterCreated runs. Binding happens on every resume, so
        // the presenter gets fresh text streams after the view is recreated.
        if (presenter != null) {
            presenter.bindInputs(
                    RxTextView.textChanges(emailInput),
                    RxTextView.textChanges(passwordInput),
                    RxTextView.textChanges(badgeInput)
            );
        }

        // Restores the overlay and locked inputs when the fragment was recreated mid-login.
        if (loggingIn) {
            setBadgeVisible(true);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener. Otherwise attaching fails immediately rather than
        // later, on the first callback.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields and click listeners, so no view should be touched after this
        // point.
        unbinder.unbind();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("logging_in", loggingIn);
        // loginType is null before the first login attempt, so it is written only when set.
        if(!TextUtils.isEmpty(loginType)) {
            outState.putString("login_type", loginType);
        }
    }

    @OnClick({R.id.forgot_password, R.id.log_in})
    public void onClick(View view) {
        // Both buttons share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.log_in:
                attemptLogin();
                break;
            case R.id.forgot_password:
                // The host handles navigation, and the analytics event is recorded afterwards
                // under the same UserLogin category and screen as the other events here.
                listener.onForgotPasswordClicked();
                //Analytics
                AnalyticsTracker.getInstance(getContext()).trackEvent(
                        AnalyticsEvent2.builder()
                                .setAction("ForgotPassword")
                                .setCategory("UserLogin")
                                .setScreen("UserLogin")
                                .build());
                break;
        }
    }

    @Override
    protected PresenterFactory<LoginSignInPresenterImpl> createPresenterFactory() {
        // If opening the per-event preferences or database throws IOException, the stack trace is
        // printed and null is returned.
        PresenterFactory factory = null;
        try {
            factory = new SignInPresenterFactory(
                    ThemeManager.getInstance(),
                    PreferenceStore.getInstance(getContext()).getPreferences(eventId),
                    A2zApplication.getInstance().getExpoService(),
                    EventDatabaseManager.getInstance(getContext()).getDatabase(eventId),
                    PreferenceStore.getInstance(getContext()).getPreferences(eventId));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return factory;
    }

    @Override
    protected void updateLabels() {
        // Hints and labels come from localized strings looked up by numeric id.
        emailInputLayout.setHint(getLocalizedString(6452));
        passwordInputLayout.setHint(getLocalizedString(6453));
        badgeInputLayout.setHint(getLocalizedString(6455));
        forgotPassword.setText(getLocalizedString(6361));
        loginOr.setText(getLocalizedString(6454));
        logIn.setText(getLocalizedString(6457));

    }

    @Override
    protected void onPresenterCreated(LoginSignInPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        // The enabled colour comes from the theme's "ThemeColor"; the disabled colour is a fixed
        // resource.
        if (enabled) {
            logIn.setTextColor(ThemeManager.getInstance().getColor("ThemeColor"));
        } else {
            logIn.setTextColor(ContextCompat.getColor(getContext(), R.color.body_text_disabled));
        }
        logIn.setEnabled(enabled);
    }

    @Override
    public void showInputError(int res) {
        // Shows the error text in place of the submit button's label.
        logIn.setText(getString(res));
    }

    @Override
    public void setEmailVisible(boolean visible) {
        // Changes enabled state, not visibility, for both the email and the password fields and
        // their layouts.
        emailInputLayout.setEnabled(visible);
        emailInput.setEnabled(visible);
        passwordInputLayout.setEnabled(visible);
        passwordInput.setEnabled(visible);

    }

    @Override
    public void setPasswordVisible(boolean visible) {
        // Changes enabled state, not visibility, for the badge field and its layout.
        badgeInputLayout.setEnabled(visible);
        badgeInput.setEnabled(visible);
    }

    @Override
    public void showEmailError(int res) {
        emailInputLayout.setError(getString(res));
    }

    @Override
    public void showPasswordError(int res) {
        passwordInputLayout.setError(getString(res));
    }

    @Override
    public void showBadgeError(int res) {
        badgeInputLayout.setError(getString(res));
    }

    @Override
    public void clearErrors() {
        // Each error is cleared only if one is set, which leaves layouts without errors untouched.
        if (emailInputLayout.getError() != null) {
            emailInputLayout.setError(null);
        }

        if (passwordInputLayout.getError() != null) {
            passwordInputLayout.setError(null);
        }

        if (badgeInputLayout.getError() != null) {
            badgeInputLayout.setError(null);
        }
    }

    @Override
    public void resetForm() {
        // Shows a long toast only; no field is cleared here.
        Toast.makeText(getActivity(), getLocalizedString(6119), Toast.LENGTH_LONG).show();
    }

    /**
     * Runs the post-login path: welcome toast, analytics tagged with the stored contact id, then
     * the host callback. loginMode == 2 selects the badge labels; any other value selects
     * email/password.
     */
    @Override
    public void showLoginSucceeded(int loginMode) {
        showWelcomeMessage();
        // The contact id stored for this event is attached as the analytics value.
        String contactId = PreferenceStore.getInstance(getContext()).getString(eventId, "contact_id");

        // For example, loginMode 2 gives "LoginUsingBadgeEcode" and "LOGINUSINGBADGEECODE", while
        // loginMode 1 gives "LoginUsingEmailPassword" and "LOGINUSINGEMAILPASSWORD".
        String trackerAction = loginMode == 2 ? "LoginUsingBadgeEcode": "LoginUsingEmailPassword";
        String screenAction = loginMode == 2 ? "LOGINUSINGBADGEECODE": "LOGINUSINGEMAILPASSWORD";

        //Analytics
        AnalyticsTracker.getInstance(getContext()).trackEvent(
                AnalyticsEvent2.builder()
                        .setAction(trackerAction)
                        .setCategory("UserLogin")
                        .setScreen("UserLogin")
                        .setValue(contactId)
                        .build());
        ScreenTracker.getInstance().logEvent("", screenAction, "LoginPage", 0, 0, 0, "LoginPage");

        // The host is told last, after the toast and both analytics calls have run.
        listener.onAuthenticated();
    }

    public void showWelcomeMessage() {
        // Builds "<greeting> <contact name>! <suffix>" from two localized strings and the contact
        // name stored for this event.
        String msg = String.format("%s %s! %s", getLocalizedString(6123), PreferenceStore.getInstance(getContext()).getString(eventId, "contact_name"), getLocalizedString(6124));
        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();


    }

    @Override
    public void setBadgeVisible(boolean isLoggingIn) {
        // Keeps the flag, the host's logging state, the overlay and the host's loading indicator
        // in step.
        this.loggingIn = isLoggingIn;
        listener.setLoggingIn(this.loggingIn);
        loggingInLayout.setVisibility(isLoggingIn ? View.VISIBLE : View.GONE);
        listener.setLoadingVisible(isLoggingIn);
        // While logging in, only the inputs of the active login type are disabled, and they are
        // re-enabled when it ends. Any other loginType value changes no inputs.
        switch(loginType) {
            case "email":
                setEmailVisible(!isLoggingIn);
                break;
            case "badgeid":
                setPasswordVisible(!isLoggingIn);
                break;
        }
    }

    @Override
    public Bundle createPresenterArgs() {
        return new Bundle();
    }

    private void attemptLogin() {
        // The host is notified even when the device is offline.
        listener.onLoginStarted();
        if (NetworkUtils.isOnline()) {
            // The login type is inferred from whether the password field is enabled, a state that
            // setEmailVisible toggles.
            loginType = passwordInput.isEnabled() ? "email" : "badgeid";
            setBadgeVisible(true);
            // All three field values are sent, and the presenter chooses which to use.
            presenter.signInWith(emailInput.getText().toString(), passwordInput.getText().toString(), badgeInput.getText().toString());
        } else {
            // When offline, a short toast is built from two localized strings and no request is
            // made.
            Toast.makeText(getActivity(), String.format("%s. %s", getLocalizedString(6093), getLocalizedString(6094)), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void trackScreenView() {
        String referrer = "";
        // The referrer defaults to an empty string when the arguments carry none.
        if (getArguments().containsKey("referrer")) {
            referrer = getArguments().getString("referrer");
        }

        //Analytics
        AnalyticsTracker.getInstance(getContext()).trackEvent(
                AnalyticsEvent2.builder()
                        .setAction("Load")
                        .setCategory("UserLogin")
                        .setScreen("UserLogin")
                        .setReferrer(referrer)
                        .build());
    }


    /**
     * Callbacks the host activity must provide. Login start, authentication and forgot-password
     * are single events, while the two setters mirror the logging-in state.
     */
    public interface OnFragmentInteractionListener {
        void onForgotPasswordClicked();

        void onAuthenticated();

        void onLoginStarted();

        void setLoggingIn(boolean loggingIn);

        void setLoadingVisible(boolean loggingIn);
    }

}
