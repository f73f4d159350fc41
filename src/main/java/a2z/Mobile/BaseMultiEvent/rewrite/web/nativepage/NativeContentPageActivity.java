/*
 * Hosts a WebView that shows a menu page rendered by NativePagePresenterImpl for the current
 * event. onCreate builds the presenter once and attaches this activity to it, using the offline
 * file manager, the event's database and the preference store. onResume asks the presenter to load
 * the page for the current navigation's menu id. The presenter answers through showUrl with a URL
 * that the WebView loads, and onDestroy detaches the activity. If opening the database throws
 * IOException, the presenter stays null, and onResume and onDestroy skip it.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.web.nativepage;

import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.OfflineFileManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.web.WebPageActivity;

import android.os.Bundle;
import android.webkit.WebSettings;

import java.io.IOException;

/**
 * Displays a custom-designed page, queried from the event database and inserted into an
 * HTML template.
 */
public class NativeContentPageActivity extends WebPageActivity implements NativePageContract.NativePageView {

    private NativePageContract.NativePagePresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is built only once per activity instance. After a failed construction it
        // remains null for the rest of the lifecycle.
        if (presenter == null) {
            try {
                presenter = new NativePagePresenterImpl(OfflineFileManager.getInstance(this),
                        EventDatabaseManager.getInstance(this).getDatabase(getEventId()), PreferenceStore.getInstance(this), getEventId());
                // The view must be attached before loadPage runs, because the presenter calls
                // showUrl on the view it holds.
                presenter.attachView(this, createPresenterArgs());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads with refresh false. A cached file is reused while its modification
        // time is at least the event's lastSync. Integer.parseInt throws NumberFormatException for
        // a non-numeric menu id such as "abc".
        if (presenter != null && getCurrentNavigation() != null)
            presenter.loadPage(getEventId(),
                    Integer.parseInt(getCurrentNavigation().getMenuId()),
                    false);
    }

    @Override
    protected void configureWebSettings() {
        // Zoom and JavaScript are on, and wide viewport with overview mode fits the rendered
        // template to the screen width.
        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
    }

    @Override
    public Bundle createPresenterArgs() {
        return new Bundle();
    }

    @Override
    public void showUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void showError() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // detachView clears the view and unsubscribes any pending database query, so nothing is
        // shown after destruction.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
