/*
 * Hosts the login screens in parent_coordinator under the single tag "fragment". It starts with
 * LoginFragment or LoggedInFragment, depending on the stored contact id, and adds SignUpFragment
 * and ForgotFragment on the back stack from the menu and from fragment callbacks. It implements
 * the four fragments' listener interfaces, so they report loading, logging-in, navigation and
 * authentication back to it. loggingIn blocks the back button and is saved with loginType across
 * recreation, and each back stack change updates the sign-up item, the drawer lock and the home
 * indicator.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEvent2;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.AbsDrawerActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.ThemeManager;
import a2z.Mobile.Event2591.R;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

public class LoginActivity extends AbsDrawerActivity implements ForgotFragment.ForgotFragmentListener,
        LoggedInFragment.LoggedInFragmentListener, LoginFragment.OnFragmentInteractionListener,
        SignUpFragment.OnSignupFragmentInteractionListener, FragmentManager.OnBackStackChangedListener {

    /**
     * Set by the fragments through setLoggingIn; while it is true onBackPressed does nothing.
     */
    boolean loggingIn;

    /**
     * Worked out from the stored contact id in onCreate and cleared by showLoginScreen.
     */
    boolean loggedIn;

    /**
     * Assigned in onCreateOptionsMenu; the callbacks that use it assume the menu already exists.
     */
    MenuItem signUpItem;

    /**
     * Restored from and saved to "login_type", and saved only when non-empty.
     */
    String loginType;

    @Override
    protected void trackScreenView() {
        // The referrer is the intent's "referrer" extra when present, otherwise an empty string.
        AnalyticsTracker.getInstance(this).trackEvent(AnalyticsEvent2.builder().setAction(
                "Load").setCategory("UserLogin").setScreen("UserLogin").setReferrer(getIntent().hasExtra
                ("referrer") ? getIntent().getStringExtra("referrer") : "").build());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("logging_in")) {
                loggingIn = savedInstanceState.getBoolean("logging_in");
            }
            if (savedInstanceState.containsKey("login_type")) {
                loginType = savedInstanceState.getString("login_type");
            }
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        String contactId = PreferenceStore.getInstance(this).getString(getEventId(), "contact_id");

        getSupportFragmentManager().addOnBackStackChangedListener(this);

        // Example: "42" means logged in, while "", "abc" and "0" do not. isDigitsOnly rules out
        // signs, but a digit string too long for an int makes Integer.valueOf throw
        // NumberFormatException.
        loggedIn = !TextUtils.isEmpty(contactId) && TextUtils.isDigitsOnly(contactId) && Integer.valueOf(contactId) > 0;

        Fragment fragment = manager.findFragmentByTag("fragment");

        // After recreation the framework restores the tagged fragment, so a new one is added only
        // when none is found, which avoids a duplicate on top of it.
        if (fragment == null) {
            fragment = !loggedIn ? LoginFragment.newInstance(isLoginRequired(), getEventId()) : LoggedInFragment.newInstance(getEventId());
            transaction.replace(R.id.parent_coordinator, fragment, "fragment");
            transaction.commit();
        }

        // Hides the soft keyboard on entry while a login is running or when login is optional.
        if (loggingIn || !isLoginRequired()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }

        setupDrawer();
    }

    private void setupDrawer() {
        // The title is set here only when there is no drawer layout.
        if (getDrawerLayout() == null && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getLocalizedString(6355));
        }

        setupNavigationDrawer();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;

        switch (item.getItemId()) {
            case R.id.login_sign_up:
                // Sign-up goes on the back stack, so back returns to the previous fragment and
                // onBackStackChanged restores the hidden item.
                item.setVisible(false);
                hideKeyboard(parentCoordinatorLayout);
                SignUpFragment fragment = SignUpFragment.newInstance(getEventId());
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.activity_open_enter, R.anim.activity_open_exit, R.anim
                        .activity_open_enter, R.anim.activity_open_exit);
                transaction.replace(R.id.parent_coordinator, fragment, "fragment");
                transaction.addToBackStack(null);
                transaction.commit();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    @Override
    public void onBackPressed() {
        // While loggingIn, back is swallowed; otherwise a pushed fragment is popped before the
        // activity itself can close.
        if (!loggingIn) {
            if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
                getSupportFragmentManager().popBackStack();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean("logging_in", loggingIn);
        // Skipping an empty value leaves loginType null after restore, because onCreate reads it
        // only when the key exists.
        if (!TextUtils.isEmpty(loginType)) {
            outState.putString("login_type", loginType);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        getMenuInflater().inflate(R.menu.menu_login, menu);

        signUpItem = menu.findItem(R.id.login_sign_up);
        signUpItem.setTitle(getLocalizedString(6456));
        // Sign-up shows only when the theme allows new profiles, nobody is logged in and no pushed
        // screen is open.
        signUpItem.setVisible(ThemeManager.getInstance().getBoolean("AllowNewProfile") && !loggedIn &&
                getSupportFragmentManager().getBackStackEntryCount() == 0);

        return true;
    }

    @Override
    public void onLoginStarted() {
        hideKeyboard(parentCoordinatorLayout);
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        // The drawer is locked while any fragment reports loading.
        if (visible) {
            lockDrawer();
        } else {
            unlockDrawer();
        }
    }

    @Override
    public void setLoggingOutVisible(boolean visible) {

    }

    @Override
    public void showLoginScreen() {
        // The replace is not added to the back stack, so back cannot return to the logged-in
        // screen after logout.
        loggedIn = false;
        signUpItem.setVisible(ThemeManager.getInstance().getBoolean("AllowNewProfile"));
        LoginFragment fragment = LoginFragment.newInstance(isLoginRequired(), getEventId());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.activity_open_enter, R.anim.activity_open_exit, R.anim.activity_open_enter,
                R.anim.activity_open_exit);
        transaction.replace(R.id.parent_coordinator, fragment, "fragment");
        transaction.commit();
    }

    @Override
    public void setLoggingIn(boolean logginIn) {
        this.loggingIn = logginIn;
    }

    @Override
    public void onForgotPasswordClicked() {
        // ForgotFragment goes on the back stack, so its onNavigateBack call pops it and returns to
        // the login form.
        signUpItem.setVisible(false);
        ForgotFragment fragment = ForgotFragment.newInstance(getEventId());
        hideKeyboard(parentCoordinatorLayout);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.activity_open_enter, R.anim.activity_open_exit, R.anim
                .activity_open_enter, R.anim.activity_open_exit);
        transaction.replace(R.id.parent_coordinator, fragment, "fragment");
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onAuthenticated() {
        populateNavigation();
        overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    public void onBackStackChanged() {
        // A count of zero means the root screen: sign-up visibility is restored, the drawer is
        // unlocked if present and the home indicator is shown; otherwise the drawer is locked.
        boolean setHomeIndicator = getSupportFragmentManager().getBackStackEntryCount() == 0;

        if (setHomeIndicator) {
            signUpItem.setVisible(ThemeManager.getInstance().getBoolean("AllowNewProfile") && !loggedIn);
            if (getDrawerLayout() != null) {
                unlockDrawer();
            }
        } else {
            lockDrawer();
        }

        setHomeIndicator(setHomeIndicator && getDrawerLayout() != null);
    }

    private void populateNavigation() {
        // When the caller passed a non-null "previous_navigation" extra the activity finishes and
        // returns there; otherwise it goes to home.
        if (getIntent().hasExtra("previous_navigation") && getIntent().getParcelableExtra("previous_navigation") != null) {
            finish();
            overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
        } else {
            navigateToHome(false);
        }
    }

    @Override
    public void onNavigateBack() {
        // Routing through onBackPressed applies the same loggingIn guard and back stack pop.
        onBackPressed();
    }
}
