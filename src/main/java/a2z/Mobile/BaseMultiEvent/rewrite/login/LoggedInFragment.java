/*
 * Shows the signed-in contact's name and a logout button for one event. A logout click records
 * analytics and a screen-tracker event and, when online, sets loggingIn, calls the presenter's
 * onComplete, locks the host's drawer and shows an overlay. The presenter answers through
 * LoginSpinnerView: showSpinner clears that state and asks the host for the login screen, while
 * hideSpinner only clears it. The host must implement LoggedInFragmentListener, and loggingIn
 * survives recreation under "logging_in" so onViewCreated can show the overlay again.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEvent2;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.ScreenTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.base.fragment.BasePresenterFragment;
import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.ThemeManager;
import a2z.Mobile.BaseMultiEvent.util.NetworkUtils;
import a2z.Mobile.Event2591.R;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.io.IOException;

public class LoggedInFragment extends BasePresenterFragment<LogoutPresenter, LoginContracts.LoginSpinnerView> implements LoginContracts.LoginSpinnerView {

    @BindView(R.id.logout)
    Button logout;
    @BindView(R.id.contact_name)
    TextView contactName;
    @BindView(R.id.logged_in_label)
    TextView loggedInLabel;
    @BindView(R.id.logging_in_layout)

    RelativeLayout loggingInLayout;
    private Unbinder unbinder;

    private String eventId;

    private LoggedInFragmentListener listener;

    LoginContracts.LoginCompletePresenter presenter;

    /**
     * True from an online logout click until showSpinner or hideSpinner runs.
     */
    private boolean loggingIn;

    /**
     * Passes the event id through the arguments so it survives recreation.
     */
    public static LoggedInFragment newInstance(String eventId) {
        LoggedInFragment fragment = new LoggedInFragment();
        Bundle args = new Bundle();
        args.putString("chirpeevent", eventId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean("logging_in", loggingIn);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            eventId = getArguments().getString("chirpeevent");
        }
        if (savedInstanceState != null && savedInstanceState.containsKey("logging_in")) {
            loggingIn = savedInstanceState.getBoolean("logging_in");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_logged_in, container, false);
        unbinder = ButterKnife.bind(this, view);

        applyThemeColor();

        // The name comes from the event's stored "contact_name", so eventId must already be set by
        // onCreate.
        contactName.setText(PreferenceStore.getInstance(getContext()).getString(eventId, "contact_name"));

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Example: the screen rotates during logout, "logging_in" is saved as true, onCreate reads
        // it back, and here the overlay becomes visible again.
        if (loggingIn) {
            loggingInLayout.setVisibility(View.VISIBLE);
        }
    }

    private void applyThemeColor() {
        // The button takes its text color from the theme's "ThemeColor" entry.
        logout.setTextColor(ThemeManager.getInstance().getColor("ThemeColor"));
    }

    @Override
    protected void updateLabels() {
        logout.setText(getLocalizedString(6139));
        loggedInLabel.setText(getLocalizedString(6138));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time when the host lacks LoggedInFragmentListener, because the click and
        // view callbacks call listener directly.
        if (context instanceof LoggedInFragmentListener) {
            listener = (LoggedInFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnLogoutFragmentInteractionListener");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null.
        unbinder.unbind();
    }

    @OnClick(R.id.logout)
    public void onClick() {
        // The referrer is the "referrer" argument when present, otherwise an empty string;
        // getArguments() must be non-null here, which newInstance ensures.
        AnalyticsTracker.getInstance(getContext()).trackEvent(AnalyticsEvent2.builder().setAction("Logout ").setCategory(
                "UserLogin").setScreen("UserLogin").setReferrer(getArguments().containsKey("referrer") ? getArguments
                ().getString("referrer") : "").build());

        ScreenTracker.getInstance().logEvent("", "LOGOUT", "LoginPage", 0, 0, 0, "LoginPage");

        // When offline nothing changes on screen apart from the same two-part toast that
        // ForgotFragment shows.
        if (NetworkUtils.isOnline()) {
            loggingIn = true;
            presenter.onComplete();
            // setLoadingVisible(true) makes LoginActivity lock its drawer while logout runs.
            listener.setLoadingVisible(true);
            listener.setLoggingOutVisible(true);
            loggingInLayout.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(getActivity(), String.format("%s. %s", getLocalizedString(6093),
                    getLocalizedString(6094)), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected PresenterFactory<LogoutPresenter> createPresenterFactory() {
        LogoutPresenterFactory logoutPresenterFactory = null;
        try {
            // The factory receives the event's preferences twice plus its database; opening the
            // database can throw IOException, which is printed here.
            logoutPresenterFactory = new LogoutPresenterFactory(PreferenceStore.getInstance(getContext()).getPreferences(eventId), EventDatabaseManager.getInstance(getContext()).getDatabase(eventId), PreferenceStore.getInstance(getContext()).getPreferences(eventId));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return logoutPresenterFactory;
    }

    @Override
    protected void onPresenterCreated(LogoutPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showSpinner() {
        // Clears the overlay and unlocks the drawer, then LoginActivity.showLoginScreen replaces
        // this fragment with a LoginFragment.
        loggingIn = false;
        loggingInLayout.setVisibility(View.GONE);
        listener.setLoadingVisible(false);
        listener.setLoggingOutVisible(false);
        listener.showLoginScreen();
    }

    @Override
    public void hideSpinner() {
        // Same cleanup as showSpinner, but the user stays on this screen.
        loggingIn = false;
        loggingInLayout.setVisibility(View.GONE);
        listener.setLoadingVisible(false);
        listener.setLoggingOutVisible(false);
    }

    @Override
    public Bundle createPresenterArgs() {
        return new Bundle();
    }

    /**
     * Implemented by the hosting activity, which onAttach checks.
     */
    public interface LoggedInFragmentListener {
        void setLoggingOutVisible(boolean visible);

        void setLoadingVisible(boolean visible);

        void showLoginScreen();
    }
}
