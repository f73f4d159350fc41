/*
 * Lets the user ask for a password email for one event. A click on the button records an analytics
 * event, checks connectivity and hands the typed address to the presenter, which answers through
 * the LoginErrorView callbacks. Those callbacks use the host activity, which onAttach requires to
 * implement ForgotFragmentListener, to clear its logging-in state and unlock its drawer;
 * showLoading also asks the host to navigate back. The event id arrives in the arguments under
 * "chirpeevent" and selects the preferences given to the presenter factory, and loggingIn is kept
 * across recreation under "logging_in".
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEvent2;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.base.fragment.BasePresenterFragment;
import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;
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
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jakewharton.rxbinding.widget.RxTextView;

public class ForgotFragment extends BasePresenterFragment<ForgotPasswordPresenter,
        LoginContracts.LoginErrorView> implements LoginContracts.LoginErrorView {

    @BindView(R.id.email_input)
    TextInputEditTextFix emailInput;
    @BindView(R.id.email_input_layout)
    TextInputLayout emailInputLayout;
    @BindView(R.id.email_password)
    Button emailPassword;
    @BindView(R.id.logging_in_layout)
    RelativeLayout loggingInLayout;

    private Unbinder unbinder;
    /**
     * Read from the arguments in onCreate; stays null when the fragment was built without
     * arguments.
     */
    private String eventId;

    private ForgotFragmentListener listener;

    /**
     * Assigned in onPresenterCreated; onResume checks it for null before use.
     */
    LoginContracts.LoginFormPresenter presenter;

    /**
     * Written to the saved state in onSaveInstanceState and read back in onCreate under
     * "logging_in".
     */
    boolean loggingIn;

    /**
     * Use this instead of the constructor so the event id travels in the arguments bundle, which
     * the framework keeps when it recreates the fragment.
     */
    public static ForgotFragment newInstance(String eventId) {
        ForgotFragment fragment = new ForgotFragment();
        Bundle args = new Bundle();
        args.putString("chirpeevent", eventId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void updateLabels() {
        // Button text and field hint come from the base class's localized string lookup instead of
        // the layout.
        emailPassword.setText(getLocalizedString(6174));
        emailInputLayout.setHint(getLocalizedString(6485));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            eventId = getArguments().getString("chirpeevent");
        }

        // The containsKey check leaves loggingIn at its default false on a first launch.
        if (savedInstanceState != null && savedInstanceState.containsKey("logging_in")) {
            loggingIn = savedInstanceState.getBoolean("logging_in");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        // Binding must come before setupInputs, which styles the fields this call assigns; the
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        setupInputs();

        return view;
    }

    private void setupInputs() {
        applyTheme(emailInput, 4);

        applyTheme(emailPassword, 1);
    }

    @Override
    protected PresenterFactory<ForgotPasswordPresenter> createPresenterFactory() {
        // The presenter's dependencies are the theme singleton, the preferences picked by eventId
        // and the application's expo service, so eventId from onCreate decides which event's
        // preferences are used.
        return new ForgotPasswordPresenterFactory(ThemeManager.getInstance(),
                PreferenceStore.getInstance(getContext()).getPreferences(eventId),
                A2zApplication.getInstance().getExpoService());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time when the host lacks ForgotFragmentListener, because the view
        // callbacks call listener without a null check.
        if (context instanceof ForgotFragmentListener) {
            listener = (ForgotFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnForgetFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the activity reference once the fragment is detached.
        listener = null;
    }

    @Override
    protected void onPresenterCreated(ForgotPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean("logging_in", loggingIn);
    }

    @Override
    public Bundle createPresenterArgs() {
        return new Bundle();
    }

    @Override
    public void showLoading() {
        // Order matters here: setLoggingIn(false) runs before onNavigateBack because
        // LoginActivity.onBackPressed ignores back while its loggingIn flag is true, so with the
        // flag cleared the call pops this fragment off the back stack.
        Toast.makeText(getActivity(), getLocalizedString(6176), Toast.LENGTH_LONG).show();
        loggingIn = false;
        loggingInLayout.setVisibility(View.GONE);
        listener.setLoggingIn(false);
        listener.setLoadingVisible(false);
        listener.onNavigateBack();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume binds a new text-change stream from emailInput, so after the view is
        // recreated the presenter follows the current field.
        if (presenter != null) {
            presenter.bindFields(RxTextView.textChanges(emailInput));
        }
    }

    @Override
    public void hideLoading() {
        // Same cleanup as showLoading with a different toast, but without navigating back, so the
        // user stays on this form.
        Toast.makeText(getActivity(), getLocalizedString(6177), Toast.LENGTH_LONG).show();
        loggingIn = false;
        loggingInLayout.setVisibility(View.GONE);
        listener.setLoggingIn(false);
        listener.setLoadingVisible(false);
    }

    @Override
    public void showErrorCode(int code) {
        // The error code is used directly as a localized string key and shown under the email
        // field.
        emailInputLayout.setError(getLocalizedString(code));
    }

    @Override
    public void showRetry() {
        // Clears an error left by showErrorCode; when no error is showing nothing is changed.
        if (emailInputLayout.getError() != null) {
            emailInputLayout.setError(null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null.
        unbinder.unbind();
    }

    @OnClick(R.id.email_password)
    public void onClick() {
        // The analytics event is recorded on every click, online or not.
        AnalyticsTracker.getInstance(getContext()).trackEvent(AnalyticsEvent2.builder().setAction("SendEmail").setCategory(
                "UserLogin").setScreen("UserLogin").build());

        // When offline the presenter is not called; the toast joins localized strings 6093 and
        // 6094 as "first. second".
        if (NetworkUtils.isOnline()) {
            presenter.setEmail(emailInput.getText().toString());
        } else {
            Toast.makeText(getActivity(), String.format("%s. %s", getLocalizedString(6093),
                    getLocalizedString(6094)), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Implemented by the hosting activity, which onAttach checks.
     */
    public interface ForgotFragmentListener {
        void onNavigateBack();

        void setLoggingIn(boolean logginIn);

        void setLoadingVisible(boolean visible);
    }
}
