/*
 * Hosts the account-creation form with first name, last name, email, password and confirmation
 * fields. On each resume the presenter gets text-change streams for all five fields, and the
 * create button passes their current values when the device is online. The presenter answers
 * through the LoginView methods. Five of them place an error on a particular field, five clear one
 * field's error and reapply its theme, and three toggle the logging-in overlay, the last of which
 * also reports success. The overlay flag survives recreation, and the host must implement
 * OnSignupFragmentInteractionListener.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jakewharton.rxbinding.widget.RxTextView;

import java.io.IOException;

/**
 * A {@link Fragment} subclass.
 * Use the {@link SignUpFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SignUpFragment extends BasePresenterFragment<SignUpPresenter, LoginContracts.LoginView> implements LoginContracts.LoginView {

    @BindView(R.id.fname_input_layout)
    TextInputLayout fnameInputLayout;

    @BindView(R.id.fname_input)
    TextInputEditTextFix fnameInput;

    @BindView(R.id.lname_input_layout)
    TextInputLayout lnameInputLayout;

    @BindView(R.id.lname_input)
    TextInputEditTextFix lnameInput;

    @BindView(R.id.email_input_layout)
    TextInputLayout emailInputLayout;

    @BindView(R.id.email_input)
    TextInputEditTextFix emailInput;

    @BindView(R.id.password_input_layout)
    TextInputLayout passwordInputLayout;

    @BindView(R.id.password_input)
    TextInputEditTextFix passwordInput;

    @BindView(R.id.confirm_input_layout)
    TextInputLayout confirmInputLayout;

    @BindView(R.id.confirm_input)
    TextInputEditTextFix confirmInput;

    @BindView(R.id.create_new_profile_label)
    TextView createNewProfileLabel;

    @BindView(R.id.create_new_profile)
    Button createNewProfile;

    @BindView(R.id.logging_in_layout)
    RelativeLayout loggingInLayout;

    @BindView(R.id.login_panel)
    LinearLayout loginPanel;

    private Unbinder unbinder;

    /**
     * Set in onPresenterCreated and null before that, which is why onResume checks for null.
     */
    LoginContracts.LoginCredentialsPresenter presenter;
    private OnSignupFragmentInteractionListener listener;
    /**
     * True while account creation is in flight. clearFields sets it; focusFirstField and
     * hideKeyboard clear it.
     */
    boolean loggingIn;
    private String eventId;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment SignUpFragment.
     */
    public static SignUpFragment newInstance(String eventId) {
        SignUpFragment fragment = new SignUpFragment();
        Bundle args = new Bundle();
        args.putString("chirpeevent", eventId);
        fragment.setArguments(args);
        return fragment;
    }

    public SignUpFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The event id selects the per-event preferences and database used by
        // createPresenterFactory and the welcome message.
        if (getArguments() != null) {
            eventId = getArguments().getString("chirpeevent");
        }
        // Restores the in-flight flag so that onViewCreated can show the overlay again.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("logging_in")) {
                loggingIn = savedInstanceState.getBoolean("logging_in");
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sign_up, container, false);
        // Binding precedes setupInputs, which themes the bound views.
        unbinder = ButterKnife.bind(this, view);

        setupInputs();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the overlay is restored here; the host's loading state is not set again.
        if (loggingIn) {
            loggingInLayout.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("logging_in", loggingIn);
    }

    /**
     * Each of the five text fields and the create button is passed to applyTheme, the button with
     * a different numeric argument.
     */
    private void setupInputs() {
        applyTheme(fnameInput, 4);
        applyTheme(lnameInput, 4);
        applyTheme(emailInput, 4);
        applyTheme(passwordInput, 4);
        applyTheme(confirmInput, 4);

        applyTheme(createNewProfile, 1);
    }

    /**
     * The analytics event is logged before the network check, so offline taps are counted too.
     */
    @OnClick(R.id.create_new_profile)
    public void onClick() {

        //Analytics
        ScreenTracker.getInstance().logEvent("", "CREATENEWPROFILE", null, 0, 0, 0, "LoginPage");

        // The presenter receives all five raw values, the confirmation included, and does its own
        // checks.
        if (NetworkUtils.isOnline()) {
            presenter.setCredentials(fnameInput.getText().toString(),
                    lnameInput.getText().toString(),
                    emailInput.getText().toString(),
                    passwordInput.getText().toString(),
                    confirmInput.getText().toString());
        } else {
            // When offline, the same localized two-part toast as the login screen is shown and the
            // presenter is not called.
            Toast.makeText(getActivity(), String.format("%s. %s", getLocalizedString(6093), getLocalizedString(6094)), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void updateLabels() {
        fnameInputLayout.setHint(getLocalizedString(6502));
        lnameInputLayout.setHint(getLocalizedString(6503));
        emailInputLayout.setHint(getLocalizedString(6501));
        passwordInputLayout.setHint(getLocalizedString(6504));
        confirmInputLayout.setHint(getLocalizedString(6505));
        createNewProfileLabel.setText(getLocalizedString(6362));
        createNewProfile.setText(getLocalizedString(6440));
    }

    /**
     * If IOException is thrown while opening the event's preferences or database, the stack trace
     * is printed and null is returned.
     */
    @Override
    protected PresenterFactory<SignUpPresenter> createPresenterFactory() {
        PresenterFactory factory = null;
        try {
            factory = new SignUpPresenterFactory(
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
    protected void onPresenterCreated(SignUpPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Bundle createPresenterArgs() {
        return new Bundle();
    }

    /**
     * Puts the localized error on the first-name field.
     */
    @Override
    public void showFieldError(int resId) {
        fnameInputLayout.setError(getLocalizedString(resId));

    }

    /**
     * Puts the localized error on the last-name field.
     */
    @Override
    public void showAuthError(int resId) {
        lnameInputLayout.setError(getLocalizedString(resId));
    }

    /**
     * Puts the localized error on the email field.
     */
    @Override
    public void showNetworkError(int resId) {
        emailInputLayout.setError(getLocalizedString(resId));
    }

    /**
     * Puts the localized error on the password field.
     */
    @Override
    public void setFieldState(int resId) {
        passwordInputLayout.setError(getLocalizedString(resId));
    }

    /**
     * Puts the localized error on the confirmation field.
     */
    @Override
    public void showHint(int resId) {
        confirmInputLayout.setError(getLocalizedString(resId));
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnSignupFragmentInteractionListener) {
            listener = (OnSignupFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnSignupFragmentInteractionListener");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, so they must not be used after this point.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Binding happens on every resume, so the presenter gets fresh text streams after the view
        // is recreated.
        if (presenter != null) {
            presenter.bindCredentials(
                    RxTextView.textChanges(fnameInput),
                    RxTextView.textChanges(lnameInput),
                    RxTextView.textChanges(emailInput),
                    RxTextView.textChanges(passwordInput),
                    RxTextView.textChanges(confirmInput));
        }
    }

    @Override
    public void hideKeyboard() {
        // Success path: it clears the in-flight state, shows the same welcome toast format as the
        // login screen, hides the overlay and then tells the host.
        loggingIn = false;
        String msg = String.format("%s %s! %s", getLocalizedString(6123), PreferenceStore.getInstance(getContext()).getString(eventId, "contact_name"), getLocalizedString(6124));
        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();

        loggingInLayout.setVisibility(View.GONE);
        listener.setLoadingVisible(false);
        listener.setLoggingIn(false);
        // The host learns of authentication only after its loading and logging state have been
        // reset.
        listener.onAuthenticated();
    }

    @Override
    public void clearFields() {

        // Marks account creation as in flight and shows the overlay on both this fragment and the
        // host.
        loggingIn = true;
        loggingInLayout.setVisibility(View.VISIBLE);
        listener.setLoadingVisible(true);
        listener.setLoggingIn(true);
    }

    @Override
    public void focusFirstField() {
        // Ends the in-flight state without authentication, hiding both overlays.
        loggingIn = false;
        loggingInLayout.setVisibility(View.GONE);
        listener.setLoadingVisible(false);
        listener.setLoggingIn(false);
    }

    @Override
    public void showSuccess() {
        // Clears the first-name error only if one is set, then reapplies the field's theme.
        if (fnameInputLayout.getError() != null) {
            fnameInputLayout.setError(null);
            applyTheme(fnameInput, 4);
        }

    }

    @Override
    public void dismissDialog() {
        // Clears the last-name error only if one is set, then reapplies the field's theme.
        if (lnameInputLayout.getError() != null) {
            lnameInputLayout.setError(null);
            applyTheme(lnameInput, 4);
        }

    }

    @Override
    public void showWarning() {
        // Clears the email error only if one is set, then reapplies the field's theme.
        if (emailInputLayout.getError() != null) {
            emailInputLayout.setError(null);
            applyTheme(emailInput, 4);
        }
    }

    @Override
    public void hideWarning() {
        // Clears the password error only if one is set, then reapplies the field's theme.
        if (passwordInputLayout.getError() != null) {
            passwordInputLayout.setError(null);
            applyTheme(passwordInput, 4);
        }

    }

    @Override
    public void resetState() {
        // Clears the confirmation error only if one is set, then reapplies the field's theme.
        if (confirmInputLayout.getError() != null) {
            confirmInputLayout.setError(null);
            applyTheme(confirmInput, 4);
        }

    }

    /**
     * Screen views are logged with the same action as a create tap.
     */
    @Override
    protected void trackScreenView() {
        //Analytics
        ScreenTracker.getInstance().logEvent("", "CREATENEWPROFILE", null, 0, 0, 0, "LoginPage");
    }

    public interface OnSignupFragmentInteractionListener {
        void onAuthenticated();

        void setLoggingIn(boolean loggingIn);

        void setLoadingVisible(boolean loggingIn);
    }
}
