/*
 * WebView screen for peer pages, whose presenter comes from a P2PPresenterFactory. The factory is
 * built from the theme manager, the event's preferences and the expo service. The presenter either
 * calls loadPeerUrl, which loads the page and sets noReload, or calls showLoginPrompt. noReload is
 * saved into instance state, restored, and placed in the presenter args, so a recreated screen
 * does not fetch the URL again. The intent's peer_page_type extra selects between peer connect and
 * leaderboard content, and it also changes the login dialog text.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.web.p2p;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.ThemeManager;
import a2z.Mobile.BaseMultiEvent.rewrite.login.LoginActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.web.BaseWebActivity;
import a2z.Mobile.BaseMultiEvent.util.DialogHelper;
import a2z.Mobile.Event2591.R;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.widget.TextView;

/**
 * Displays a peer-to-peer page, asking the user to log in first when no contact is stored.
 */
public class P2PWebViewActivity
        extends BaseWebActivity<P2PPresenterImpl, P2PContract.P2PView> implements P2PContract.P2PView {

    /**
     * Supplied by the base class through onPresenterCreated rather than built here.
     */
    private P2PContract.P2PPresenter presenter;
    /**
     * Becomes true once a URL has been loaded. Only the presence of the "no_reload" key carries it
     * across recreation.
     */
    private boolean noReload;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key is written only when true, because onRestoreInstanceState and attachView check
        // containsKey and ignore the stored value.
        if (noReload)
            outState.putBoolean("no_reload", true);
    }

    @Override
    protected PresenterFactory<P2PPresenterImpl> createPresenterFactory() {
        // The same event preference store is passed as both the session and the user preferences,
        // so session_id and contact_id are read from one store.
        return new P2PPresenterFactory(ThemeManager.getInstance(),
                PreferenceStore.getInstance(this).getPreferences(getEventId()),
                PreferenceStore.getInstance(this).getPreferences(getEventId()),
                A2zApplication.getInstance().getExpoService());
    }

    @Override
    protected void onPresenterCreated(P2PPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void configureWebSettings() {
        // Zoom and geolocation are off, while JavaScript, script-opened windows, multiple windows
        // and DOM, database and app cache storage are on.
        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setGeolocationEnabled(false);
        settings.setSupportMultipleWindows(true);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);

        setInterceptLinks(true);
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        noReload = savedInstanceState.containsKey("no_reload");
    }

    @Override
    public Bundle createPresenterArgs() {
        // Example: after a rotation with a loaded leaderboard page, the bundle holds no_reload
        // true and peer_page_type "leaderboard". On a fresh launch without the extra, the bundle
        // is empty and the presenter defaults to peer connect.
        Bundle arguments = new Bundle();
        if (noReload) {
            arguments.putBoolean("no_reload", true);
        }
        if (getIntent().hasExtra("peer_page_type")) {
            arguments.putString("peer_page_type", getIntent().getStringExtra("peer_page_type"));
        }
        return arguments;
    }

    @Override
    public void loadPeerUrl(String url) {
        // The flag is set before loading, so a state save during the load still records that a URL
        // was delivered.
        noReload = true;
        loadUrl(url);
    }

    @Override
    public void showLoginPrompt() {
        showLoginDialog();
    }

    /**
     * Shows a non-cancelable dialog that either opens the login screen or closes this page.
     */
    private void showLoginDialog() {
        // Localized string id for the connect text; the leaderboard page type swaps in a different
        // id below.
        int connectTextId = 6117;

        DialogHelper.DialogCallback callback = new DialogHelper.DialogCallback() {
            @Override
            public void onPositiveClick(DialogInterface dialog) {
                dialog.dismiss();

                // The login screen receives a from_p2p flag and the current navigation to return
                // to.
                Intent loginIntent = new Intent(P2PWebViewActivity.this, LoginActivity.class);
                loginIntent.putExtra("from_p2p", true);
                loginIntent.putExtra("previous_navigation", getCurrentNavigation());
                startActivity(loginIntent);
                overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
            }

            @Override
            public void onNegativeClick(DialogInterface dialog) {
                // Declining login closes this page instead of leaving it blank.
                P2PWebViewActivity.this.closePage(false);
            }
        };

        Dialog dialog = DialogHelper.createDialog(this,
                R.layout.dialog_p2p_login,
                getLocalizedString(6246),
                getLocalizedString(6143),
                callback);
        // The dialog cannot be cancelled, so back presses and outside touches cannot dismiss it
        // and the user must choose an option.
        dialog.setCancelable(false);
        dialog.show();
        // A layout lacking the welcome or connect view causes a NullPointerException here, which
        // is caught and logged, leaving that text unset.
        try {
            ((TextView) dialog.findViewById(R.id.welcome)).setText(getLocalizedString(6116));
            if (getIntent().hasExtra("peer_page_type") &&
                    getIntent().getStringExtra("peer_page_type").equals("leaderboard"))
                connectTextId = 6413;
            ((TextView) dialog.findViewById(R.id.connect)).setText(getLocalizedString(connectTextId));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
