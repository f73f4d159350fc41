/*
 * Shows an event floor map in a WebView and lets the user search booths and open exhibitor
 * profiles from the map. onCreate binds the views, styles the toolbar, configures the WebView with
 * an "Android" JavaScript bridge, and installs a page client. The presenter is built from the
 * event database and is fed the filtered intent extras from createPresenterArgs. The MapView
 * overrides set titles, load URLs and fill the search list. Each finished page reloads favorites
 * and injects a showBoothProfile script, so a tap on a booth in the page comes back through the
 * bridge and opens that exhibitor's profile. The locate menu item opens a search dialog: typing
 * filters booths, and picking one focuses it on the map.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.map.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEvent2;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.ScreenTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.PresenterFragmentActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.NavigationRegistry;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.ThemeManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Map;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.detail.ExhibitorProfileActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.map.detail.MapContract.MapPresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.map.detail.MapContract.MapView;
import a2z.Mobile.BaseMultiEvent.util.DialogHelper;
import a2z.Mobile.Event2591.R;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.IOException;
import java.util.List;

public class MapActivity extends PresenterFragmentActivity<BoothMapPresenter, MapView>
implements MapExhibitorAdapter.ExhibitorClickListener, MapView {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.appbar) AppBarLayout appbar;
    @BindView(R.id.map_webview) WebView mapWebview;
    @BindView(R.id.map_swipe_refresh) SwipeRefreshLayout mapSwipeRefresh;
    @BindView(R.id.main_content) CoordinatorLayout mainContent;

    private MapExhibitorAdapter exhibitorAdapter;
    /**
     * Created in onCreate on the main thread, so anything posted to it runs on the UI thread; the
     * JavaScript bridge uses it to get off the WebView thread.
     */
    private Handler uiHandler;
    /**
     * Set only while a search dialog opened from the locate menu item is showing; nulled once a
     * booth is picked.
     */
    private Dialog searchDialog;
    /**
     * Stays null until onPresenterCreated runs, which is why onPageFinished checks it first.
     */
    private MapPresenter presenter;
    /**
     * Latest query text exactly as typed, before lowercasing.
     */
    private String searchQuery;

    @Override
    public void onBackPressed() {
        // launched from outside the app flow: go back to the home screen
        if (getIntent().hasExtra("gohome")) {
            // The home intent is started before super.onBackPressed closes this screen, so home
            // opens as this one finishes.
            startActivity(NavigationRegistry.getInstance().createIntent(this, ThemeManager.getInstance()));
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super receives null rather than savedInstanceState, so no saved state reaches the
        // superclass and the screen rebuilds from its intent extras.
        super.onCreate(null);
        uiHandler = new Handler();
        setContentView(R.layout.map_activity);
        // Views must be bound before initViews and the WebView setup, because every step below
        // dereferences the bound fields.
        ButterKnife.bind(this);

        initViews();
        // Settings, including the Android bridge, are applied before the page client is set and
        // before any URL is loaded.
        setupWebSettings();
        setupWebView();
    }

    @Override
    protected void initViews() {
        setupToolbar();
        applyThemeColor();
    }

    @Override
    protected PresenterFactory<BoothMapPresenter> createPresenterFactory() {
        BoothMapPresenterFactory factory = null;

        try {
            factory = new BoothMapPresenterFactory(EventDatabaseManager.getInstance(this).getDatabase(getEventId()), ThemeManager.getInstance());
        }
        catch (IOException e) {
            e.printStackTrace();
        }

        return factory;
    }

    @Override
    protected void onPresenterCreated(BoothMapPresenter presenter) {
        this.presenter = presenter;
    }

    private void setupWebView() {
        mapWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The swipe layout has its gesture disabled in applyThemeColor and serves here
                // only as a loading spinner, on while a page loads.
                if (mapSwipeRefresh != null) {
                    mapSwipeRefresh.setRefreshing(true);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (mapSwipeRefresh != null) {
                    mapSwipeRefresh.setRefreshing(false);
                }
                // The presenter gets the same filtered extras that createPresenterArgs() produces, once
                // per finished page.
                if (presenter != null) {
                    presenter.loadFavoriteBooths(createPresenterArgs());
                }

                // Defines a page-level showBoothProfile that forwards only the booth id to the
                // bridge registered as Android, dropping the other two arguments. It is injected
                // again after every finished page, so each newly loaded page gets the function.
                mapWebview.loadUrl("javascript: function showBoothProfile(boothId, arg1, arg2) { Android.showBoothProfile(boothId);} ");
            }
        });
    }

    private void setupWebSettings() {
        // configure web view debugging
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE))) {
            // setWebContentsDebuggingEnabled exists only from API 19, and it is switched on only
            // when the app's manifest marks it debuggable.
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // configure web view parameters
        WebSettings webSettings = mapWebview.getSettings();
        // Registered under the name Android, which the script injected in onPageFinished calls;
        // JavaScript must be enabled for that call to work.
        BoothJsInterface jsInterface = new BoothJsInterface();
        webSettings.setJavaScriptEnabled(true);
        mapWebview.addJavascriptInterface(jsInterface, "Android");

        webSettings.setMinimumFontSize(1);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadsImagesAutomatically(true);
        // Text is drawn at 200 percent of its normal size.
        webSettings.setTextZoom(200);
        webSettings.setSupportZoom(true);
        // With overview mode on, pages lay out at their own viewport width and open zoomed out to
        // fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);

        // allow caching
        webSettings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
        webSettings.setAppCacheEnabled(true);
        // use cached resources while valid, otherwise load from the network
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void setupToolbar() {
        // setup toolbar and app bar behavior
        setSupportActionBar(this.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setupAppBarBehavior();
    }

    private void setupAppBarBehavior() {
        // The cast assumes appbar's parent is a CoordinatorLayout; any other parent throws
        // ClassCastException here.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appbar.getLayoutParams();
        AppBarLayout.Behavior behavior = new AppBarLayout.Behavior();
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(AppBarLayout appBarLayout) {
                // Returning false stops the user from dragging the app bar directly by touch.
                return false;
            }
        });
        params.setBehavior(behavior);
    }

    private void applyThemeColor() {
        // The theme color is read once; the toolbar and app bar use it directly, and the status
        // bar gets the result of darkenColor.
        int toolbarColor = ThemeManager.getInstance().getColor("ThemeColor");

        setStatusBarColor(darkenColor(toolbarColor));
        toolbar.setBackgroundColor(toolbarColor);
        appbar.setBackgroundColor(toolbarColor);
        // Turns off the pull-to-refresh gesture; only the page client turns the spinner on and
        // off.
        mapSwipeRefresh.setEnabled(false);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
    }

    @Override
    public Bundle createPresenterArgs() {
        // If there are no extras, an empty Bundle is used, every containsKey below is false, and
        // an empty Bundle is returned.
        Bundle args = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        // Only six known keys are copied, and anything else, such as gohome or referrer, is
        // dropped. For example, extras {mapid: 3, referrer: "x"} yield a Bundle holding only mapid
        // 3.
        Bundle intentData = new Bundle();

        if (args.containsKey("map")) {
            Map map = args.getParcelable("map");
            intentData.putParcelable("map", map);
        }
        if (args.containsKey("mapid")) {
            int mapId = args.getInt("mapid");
            intentData.putInt("mapid", mapId);
        }
        if (args.containsKey("boothid")) {
            int boothId = args.getInt("boothid");
            intentData.putInt("boothid", boothId);
        }
        if (args.containsKey("booth")) {
            Booth booth = args.getParcelable("booth");
            intentData.putParcelable("booth", booth);
        }
        if (args.containsKey("session_x")) {
            intentData.putString("session_x", args.getString("session_x"));
        }
        if (args.containsKey("session_y")) {
            intentData.putString("session_y", args.getString("session_y"));
        }

        return intentData;
    }

    @Override
    public void showMap(Map map, String url) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(map.getName());
        }

        mapWebview.loadUrl(url);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.map_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.locate_in_map_item) {
            Bundle args = createPresenterArgs();
            // A parcelled Map's id takes precedence over mapid, and with neither key getInt yields
            // 0. For extras {mapid: 7} the label carries 7. The referrer is sent as an empty
            // string when the extra is absent.
            int mapId = args.containsKey("map") ? ((Map) args.getParcelable("map")).getId() : args.getInt("mapid");
            // track locate event
            AnalyticsTracker.getInstance(this).trackEvent(
                    AnalyticsEvent2.builder()
                            .setAction("Locate Me")
                            .setScreen("Floorplan")
                            .setLabel(AnalyticsEvent2.formatLabel("Floorplan", "MapID", mapId))
                            .setReferrer(getIntent().hasExtra("referrer") ? getIntent().getStringExtra("referrer") : "")
                            .build()
            );

            searchDialog = DialogHelper.createDialog(this, R.layout.map_booth_search,
                    null, getLocalizedString(6143), null);
            searchDialog.setCancelable(true);
            // Asks for the soft keyboard to be shown when the dialog window appears, so the user
            // can type at once.
            searchDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            searchDialog.show();
            // Both views are looked up in the dialog's own layout, not in the activity.
            SearchView searchView = (SearchView) searchDialog.findViewById(R.id.map_booth_searchview);
            RecyclerView recyclerView = (RecyclerView) searchDialog.findViewById(R.id.map_booth_search_list);

            searchView.setQueryHint(getLocalizedString(6241));
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    // Returning false leaves submit to SearchView's default handling; filtering
                    // already happens on each keystroke.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String s) {
                    // The presenter gets a lowercased query on every change, including the empty
                    // string when the field is cleared.
                    presenter.filterBooths(s.toLowerCase());
                    searchQuery = s;
                    return true;
                }
            });
            // A new adapter is created each time the dialog opens, and showBooths writes into
            // whichever one is current.
            setupRecyclerView(recyclerView);
        }
        // Every item, including the locate item, still goes on to the superclass.
        return super.onOptionsItemSelected(item);
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        exhibitorAdapter = new MapExhibitorAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(exhibitorAdapter);
    }

    ///////////////////////////////////////
    // Provides JavaScript interface for //
    // non view-related operations.      //
    ///////////////////////////////////////
    class BoothJsInterface {
        /**
         * WebView calls bridge methods on its own background thread, not the UI thread, so the
         * screen-tracker event is logged here and the profile launch is posted to uiHandler.
         */
        @SuppressWarnings("unused")
        @JavascriptInterface
        public void showBoothProfile(int boothId) {
            ScreenTracker.getInstance().logEvent("", "VIEWBOOTH", "SVGActivity", boothId, 0, 0, "SVGActivity");

            Intent intent = new Intent(MapActivity.this, ExhibitorProfileActivity.class);
            intent.putExtra("boothid", boothId);
            intent.putExtra("animate_exit", true);

            if (uiHandler != null) {
                uiHandler.post(ProfileLaunchRunnable.create(this, intent));
            }
            else {
                startIntent(intent);
            }
        }

        /**
         * Opens the profile with the open enter and exit animations; it must run on the UI thread,
         * which ProfileLaunchRunnable provides.
         */
        void startIntent(Intent intent) {
            MapActivity.this.startActivity(intent);
            MapActivity.this.overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
        }
    }

    @Override
    public void showBoothMap(Map map, String url, Booth booth) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(map.getName());
        }

        // booth must be non-null; its exhibitor name becomes the toolbar subtitle under the map
        // title.
        toolbar.setSubtitle(booth.getExhibitorName());
        mapWebview.loadUrl(url);
    }

    @Override
    public void loadUrl(String url) {
        mapWebview.loadUrl(url);
    }

    @Override
    public void showBooths(List<Booth> booths) {
        // Writes into exhibitorAdapter, which setupRecyclerView creates only when the search
        // dialog opens.
        exhibitorAdapter.setBooths(booths);
    }

    @Override
    public void onExhibitorClick(int position) {
        // RecyclerView reports NO_POSITION when the clicked row is no longer tied to an item, for
        // example during an update; such clicks are ignored.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // open booth in map
        Booth booth = (Booth) exhibitorAdapter.getItem(position);
        searchDialog.dismiss();
        searchDialog = null;
        presenter.focusBooth(booth);
    }

    @Override
    public void showBoothSnackbar(int messageId, Booth booth) {
        // LENGTH_INDEFINITE keeps the bar up until its action is used or something else dismisses
        // it; the action opens a fresh map on this booth.
        Snackbar.make(mainContent, getLocalizedString(messageId), Snackbar.LENGTH_INDEFINITE)
                .setAction(getLocalizedString(6442), BoothClickListener.create(this, booth))
                .setActionTextColor(Color.WHITE)
                .show();
    }

    void reopenMapForBooth(Booth booth, View v) {
        Intent intent = new Intent(this, MapActivity.class);
        // getMapId() returns a string, and parseInt throws NumberFormatException unless it holds a
        // decimal integer. mapid and booth are both keys that createPresenterArgs copies, so the
        // new screen's presenter receives them.
        intent.putExtra("mapid", Integer.parseInt(booth.getMapId()));
        intent.putExtra("booth", booth);
        intent.putExtra("animate_exit", true);
        // start intent and play the fake 'opening' animation
        startActivity(intent);
        overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    protected void trackScreenView() {
        // The map id follows the same rule as for the locate item; it is sent both inside the
        // label and as the value string.
        Bundle args = createPresenterArgs();
        int mapId = args.containsKey("map") ? ((Map) args.getParcelable("map")).getId() : args.getInt("mapid");
        AnalyticsTracker.getInstance(this).trackEvent(
                AnalyticsEvent2.builder()
                        .setAction("Load")
                        .setScreen("Floorplan")
                        .setLabel(AnalyticsEvent2.formatLabel("Floorplan", "MapID", mapId))
                        .setValue(String.valueOf(mapId))
                        .build()
        );
    }
}
