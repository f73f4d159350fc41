/*
 * Base activity for the app's drawer screens. It inflates a shared layout with a toolbar, a
 * navigation drawer, a floating action button, a progress bar and two AdView rotators, colours
 * them from ThemeManager and fills the drawer menu from NavigationRegistry. onCreate runs its
 * setup steps in a fixed order. The Navigation passed in the launching intent under "navigation"
 * becomes currentNavigation, which decides whether the drawer is locked, whether the home menu
 * item appears, where Back goes and whether the content ad shows. Choosing a drawer item starts
 * that screen and finishes this one; "Event" items sync event data first.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.rewrite.ads.AdPagerAdapter;
import a2z.Mobile.BaseMultiEvent.rewrite.ads.AdView;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEvent2;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.ScreenTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.beacon.BeaconAlertReceiver;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.AdManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.InterfaceImageUrls;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.NavigationRegistry;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.ThemeManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.EventDataSync;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zXMLRootAdNode;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Navigation;
import a2z.Mobile.BaseMultiEvent.rewrite.meta.SettingsActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.web.ContentPageActivity;
import a2z.Mobile.BaseMultiEvent.util.DateFormatter;
import a2z.Mobile.BaseMultiEvent.util.DeepLinkIntents;
import a2z.Mobile.BaseMultiEvent.util.NetworkUtils;
import a2z.Mobile.BaseMultiEvent.util.PaletteTransformation;
import a2z.Mobile.BaseMultiEvent.util.PushRegistrar;
import a2z.Mobile.BaseMultiEvent.util.RatingDialog;
import a2z.Mobile.BaseMultiEvent.util.SubscriptionUtils;
import a2z.Mobile.Event2591.R;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.internal.NavigationMenuView;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.mikepenz.iconics.IconicsDrawable;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Subclasses place their content inside the shared layout. They may override onPrimaryActionClick
 * for the FAB, onAdClosed for the ad close hook, and setupNavigationDrawer and navigateToHome,
 * which are protected.
 */
public abstract class AbsDrawerActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, ActivityCompat.OnRequestPermissionsResultCallback, DrawerLayout.DrawerListener {

    @BindView(R.id.drawer_layout)
    DrawerLayout parentDrawerLayout;

    @BindView(R.id.nav_view)
    NavigationView parentNavigation;

    @BindView(R.id.toolbar)
    public Toolbar parentToolbar;

    @BindView(R.id.parent_coordinator)
    public CoordinatorLayout parentCoordinatorLayout;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.parent_appbar)
    protected AppBarLayout parentAppBarLayout;

    @BindView(R.id.settings_button)
    ImageButton settingsButton;

    /**
     * Ad rotator inside the drawer. It flips only while the drawer is moving or open, because
     * onDrawerSlide starts it and onDrawerClosed stops it.
     */
    @BindView(R.id.nav_ad)
    AdView navAd;

    /**
     * Ad rotator in the main content, wrapped by parentAdFrame. It is shown only when
     * shouldShowAds holds, and it shares its adapter with navAd.
     */
    @BindView(R.id.parent_ad)
    AdView parentAd;

    @BindView(R.id.parent_ad_close)
    ImageView parentAdClose;

    @BindView(R.id.parent_ad_frame)
    FrameLayout parentAdFrame;

    @BindView(R.id.fab)
    FloatingActionButton fab;

    @BindView(R.id.nav_header_masthead)
    ImageView navHeaderMasthead;

    @BindView(R.id.nav_header_gradient)
    RelativeLayout navHeaderGradient;

    @BindView(R.id.nav_header_layout)
    LinearLayout navHeaderLayout;

    @BindDimen(R.dimen.toolbar_elevation)
    float fabElevation;

    /**
     * Top margin given to the drawer's menu list so the list starts below the header.
     */
    @BindDimen(R.dimen.nav_header_height_minus_status_bar)
    int navigationMenuViewMargin;

    /**
     * Bottom margin kept free under the drawer menu for navAd. setupNavigationDrawer uses a local
     * zero in its place when there are no ads, but this field itself keeps the dimension.
     */
    @BindDimen(R.dimen.tile_height)
    int navAdHeight;

    @BindView(R.id.nav_header_framer)
    FrameLayout navHeaderFramer;

    /**
     * Created in setupNavigationDrawer. setHomeIndicator dereferences it, so it must not be called
     * before that step.
     */
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Handler made on the main thread in onCreate. It delays drawer-item launches by 250 ms.
     */
    private Handler handler;
    /**
     * Navigation this screen was opened for, read from the intent extra "navigation". It is null
     * when the extra is absent, and every check that uses it treats null as "not a non-home
     * screen".
     */
    private Navigation currentNavigation;
    /**
     * Records whether the "openNavDrawer" auto-open already happened for this screen. It is saved
     * in onSaveInstanceState so the drawer does not reopen after recreation.
     */
    private boolean drawerWasOpened;
    /**
     * Strong references to the Picasso targets used for downloaded drawer icons. They keep the
     * targets alive until the loads finish, and onDestroy cancels every one still held.
     */
    private LinkedHashSet<Target> pendingTargets;
    /**
     * Header-tap subscription created in each onStart and released in onStop.
     */
    private Subscription subscription;

    /** Shows the beacon messages that BeaconService posts while this screen is in front. */
    private final BroadcastReceiver beaconAlertReceiver = new BeaconAlertReceiver(this);

    /**
     * Registered for "DisplayFeedbackSnackbar" in onResume and unregistered in onPause, so it only
     * reacts while this screen is in front. The boolean extra "positive" chooses the message. When
     * true, the action opens the "market_url" extra with ACTION_VIEW. When false, it opens
     * ContentPageActivity on the app's feedback URL. The snackbar is indefinite, so it stays until
     * acted on or replaced.
     */
    private BroadcastReceiver feedbackReceiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();

            final int messageId;
            Intent feedbackIntent;
            if (extras.getBoolean("positive")) {
                messageId = R.string.snackbar_feedback_prompt_good;
                feedbackIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(extras.getString("market_url")));
            } else {
                messageId = R.string.snackbar_feedback_prompt_bad;
                feedbackIntent = new Intent(AbsDrawerActivity.this, ContentPageActivity.class)
                        .putExtra("url", getString(R.string.app_feedback_url))
                        .putExtra("title", getString(R.string.app_feedback_title));
            }

            Snackbar.make(parentCoordinatorLayout, messageId, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.snackbar_feedback_action, view -> launchIntent(feedbackIntent, view))
                    .setActionTextColor(ContextCompat.getColor(AbsDrawerActivity.this, R.color.amber_600))
                    .show();

        }

        void launchIntent(Intent intent, View view) {
            startActivity(intent);
        }
    };

    /**
     * Order matters here. Views are bound before anything touches them. setupNavigationDrawer creates
     * drawerToggle, which setHomeIndicator in selectInitialNavigation needs. The menu is filled
     * before an item is checked. currentNavigation is set before onLoginStarted asks
     * shouldShowAds.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must exist before populateNavigation, which may add icon targets to it.
        pendingTargets = new LinkedHashSet<>();
        handler = new Handler();

        setContentView(R.layout.abs_activity_drawer_layout);
        // Binds every @BindView and @BindDimen field. All the setup calls below read these views.
        ButterKnife.bind(this);

        // Tints the FAB background from ThemeManager.
        onAuthenticated();
        // Sets the toolbar as the support action bar. selectInitialNavigation and setHomeIndicator
        // then read it back through getSupportActionBar.
        applyThemeColor();
        setupNavigationDrawer();
        populateNavigation();
        selectInitialNavigation();
        restoreState(savedInstanceState);
        onForgotPasswordClicked();
        onLoginStarted();
    }

    /**
     * Despite its name, this method sets up the ad rotators. It needs EnableAds on and a non-empty
     * ad list from AdManager. With those, navAd always gets the ads, while parentAd gets them only
     * on the home screen.
     */
    private void onLoginStarted() {
        if (ThemeManager.getInstance().getBoolean("EnableAds")) {
            final List<A2zXMLRootAdNode.Ad> ads = AdManager.getInstance().getAds();
            if (ads != null && ads.size() != 0) {

                // A rotate time of zero or less returns before either rotator is given an adapter
                // or made visible.
                if (AdManager.getInstance().getRotateTime() <= 0) {
                    return;
                }

                // One adapter feeds both rotators, so they show the same ad list.
                AdPagerAdapter adapter = new AdPagerAdapter(ads);
                navAd.setFlipInterval(AdManager.getInstance().getRotateTime());
                navAd.setAdapter(adapter);
                navAd.setVisibility(View.VISIBLE);

                // When shouldShowAds is false the whole frame, close button included, is hidden.
                if (shouldShowAds()) {
                    parentAd.setFlipInterval(AdManager.getInstance().getRotateTime());
                    parentAd.setAdapter(adapter);
                    parentAdFrame.setVisibility(View.VISIBLE);
                    parentAd.startFlipping();
                } else {
                    parentAdFrame.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Rating prompt: at least 5 days and 1 launch. "[AppName]" is substituted in both the custom
     * text and the default. It is shown only while the drawer is closed.
     */
    private void onForgotPasswordClicked() {
        // Despite its name, this method sets up the app-rating dialog.
        RatingDialog dialog = new RatingDialog(this);
        dialog.setDaysUntilPrompt(5);
        dialog.setLaunchesUntilPrompt(1);

        // A non-empty "RatingPromptV2" setting replaces the built-in text. For example, with the
        // app name "Expo", "Enjoying [AppName]?" becomes "Enjoying Expo?".
        String customRating = ThemeManager.getInstance().getSetting("RatingPromptV2");
        String message = TextUtils.isEmpty(customRating) ?
                getString(R.string.rating_promt_new).replace("[AppName]", getString(R.string.app_name)) :
                customRating.replace("[AppName]", getString(R.string.app_name));

        dialog.setTexts(String.format(getString(R.string.rate_dialog_title), getString(R.string.app_name)), message,
                getString(R.string.rate_yes), getString(R.string.rate_later), getString(R.string.rate_no));

        if (!parentDrawerLayout.isDrawerOpen(GravityCompat.START)) dialog.show();
    }

    /**
     * Runs after resume, once the view hierarchy is in place. The ad frame's z-order and the
     * one-time Bluetooth prompt are handled here instead of in onCreate.
     */
    @Override protected void onPostResume() {
        super.onPostResume();
        bringAdFrameToFront();
        showBluetoothPrompt();
    }

    private void onAuthenticated() {
        fab.setBackgroundTintList(ThemeManager.getInstance().getTint(3));
    }

    private void applyThemeColor() {
        int color = ThemeManager.getInstance().getColor("ThemeColor");
        parentToolbar.setBackgroundColor(color);
        parentAppBarLayout.setBackgroundColor(color);
        setSupportActionBar(parentToolbar);
    }

    /**
     * Colours the status bar with a darkened ThemeColor, wires the hamburger toggle, and styles
     * the drawer menu. It then sizes the menu list's margins around the header and the drawer ad,
     * and starts the masthead load.
     */
    protected void setupNavigationDrawer() {
        parentDrawerLayout.setStatusBarBackgroundColor(darkenColor(ThemeManager.getInstance().getColor("ThemeColor")));
        int margin = navAdHeight;

        drawerToggle = new ActionBarDrawerToggle(this, parentDrawerLayout, parentToolbar, R.string.open_drawer, R.string.close_drawer);
        // Two listeners are added. The toggle animates the toolbar icon, and this activity starts
        // and stops navAd and logs analytics when the drawer opens.
        parentDrawerLayout.addDrawerListener(drawerToggle);
        parentDrawerLayout.addDrawerListener(this);
        drawerToggle.syncState();

        parentNavigation.setNavigationItemSelectedListener(this);
        // A null tint list leaves each item icon in its own colours. The font icons are given
        // their grey colour in addNavigationItem.
        parentNavigation.setItemIconTintList(null);
        parentNavigation.setItemTextColor(buildNavTextColors());

        // Relies on the NavigationView's first child being its menu list.
        NavigationMenuView menuView = ((NavigationMenuView) parentNavigation.getChildAt(0));

        // Without ads the drawer ad is hidden and the bottom margin drops to 0, so the menu list
        // reaches the bottom of the drawer.
        if (!ThemeManager.getInstance().getBoolean("EnableAds") ||
            AdManager.getInstance().getAds() == null ||
            AdManager.getInstance().getAds().size() == 0) {
            navAd.setVisibility(View.GONE);
            margin = 0;
        }

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) menuView.getLayoutParams();
        params.setMargins(0, navigationMenuViewMargin, 0, margin);
        menuView.setLayoutParams(params);
        menuView.setFitsSystemWindows(false);

        loadMasthead();
    }

    /**
     * Adds one menu item per registered Navigation. Each item's id is the Navigation id, which
     * onNavigationItemSelected uses to look it up again. The list order has no effect on display,
     * because menu.add sorts by getOrder.
     */
    private void populateNavigation() {
        Menu menu = parentNavigation.getMenu();
        List<Navigation> navigations = new ArrayList<>(NavigationRegistry.getInstance().getNavigations().values());

        for (int i = 0; i < navigations.size(); i++) {
            addNavigationItem(navigations.get(i), menu);
        }

        // Makes main_group exclusive, so checking one item unchecks the others.
        menu.setGroupCheckable(R.id.main_group, true, true);
    }

    /**
     * The drawer is locked and an up arrow shown when the event is a "365" event or the intent
     * carries no navigation. In that branch the title still comes from the navigation when there
     * is one. Otherwise the matching drawer item is checked, the title is set and the menu list is
     * scrolled to that entry.
     */
    private void selectInitialNavigation() {
        if (ThemeManager.getInstance().getBoolean("Is365Event") ||
                !getIntent().hasExtra("navigation")) {

            // In the 365 branch the extra may or may not be present, so it is read only when it is
            // there.
            currentNavigation = getIntent().hasExtra("navigation") ?
                    (Navigation) getIntent().getExtras().getParcelable("navigation") : null;

            if (currentNavigation != null && getSupportActionBar() != null)
                getSupportActionBar().setTitle(currentNavigation.getTitle());

            lockDrawer();
            // The arrow's click listener, set in setHomeIndicator, routes to onBackPressed.
            setHomeIndicator(false);
        } else {
            currentNavigation = (Navigation) getIntent().getExtras().getParcelable("navigation");
            parentNavigation.setCheckedItem(currentNavigation.getId());
            if (getSupportActionBar() != null) getSupportActionBar().setTitle(currentNavigation.getTitle());

            NavigationMenuView menuView = ((NavigationMenuView) parentNavigation.getChildAt(0));
            // Scrolls to the entry's index in the registry so the checked item is in view when the
            // drawer opens.
            menuView.scrollToPosition(NavigationRegistry.getInstance().indexOfId(currentNavigation.getId()));
        }
    }

    /**
     * A drawable bundled under the masthead image name is used when one exists; getIdentifier
     * returns 0 when none does. Otherwise the image is downloaded for this event. Both paths pass
     * the image's Palette to ThemeManager. Only the download path replaces the header with the
     * alternate layout showing app name, location and event date range.
     */
    private void loadMasthead() {
        int id = getResources().getIdentifier(InterfaceImageUrls.getInstance().getImageName("Masthead"), "drawable", getPackageName());

        if (id != 0) {
            Picasso.with(this).load(id)
                    .transform(PaletteTransformation.getInstance())
                    .into(navHeaderMasthead, new PaletteTransformation.PaletteTarget(navHeaderMasthead) {
                        @Override public void onBitmapLoaded() {
                        }

                        @Override protected void onPaletteReady(Palette palette) {
                            ThemeManager.getInstance().setPalette(palette);
                        }
                    });
        } else {
            Picasso.with(this)
                    .load(InterfaceImageUrls.getInstance().buildImageUrl(getEventId(), "Masthead"))
                    .transform(PaletteTransformation.getInstance())
                    .into(navHeaderMasthead, new PaletteTransformation.PaletteTarget(navHeaderMasthead) {
                        @Override public void onPaletteReady(Palette palette) {
                            ThemeManager.getInstance().setPalette(palette);
                        }

                        @Override public void onBitmapLoaded() {
                            final String start = ThemeManager.getInstance().getSetting("EventStartDate");
                            final String end = ThemeManager.getInstance().getSetting("EventEndDate");
                            String date = DateFormatter.formatDateRange(AbsDrawerActivity.this, start, end, "MMM' 'dd', 'yyyy' 'hh:mm:ss' 'a");
                            // Clearing first means a second successful load replaces the alternate
                            // header instead of adding another copy below it.
                            navHeaderLayout.removeAllViews();
                            final View header = getLayoutInflater().inflate(R.layout.nav_header_alt, navHeaderLayout, false);
                            navHeaderLayout.addView(header);

                            TextView name = ButterKnife.findById(header, R.id.nav_header_name);
                            TextView location = ButterKnife.findById(header, R.id.nav_header_location);
                            TextView dates = ButterKnife.findById(header, R.id.nav_header_date);
                            ImageView icon = ButterKnife.findById(header, R.id.nav_header_icon);
                            icon.setImageResource(R.drawable.default_event_icon);
                            icon.setColorFilter(Color.WHITE);

                            location.setText(ThemeManager.getInstance().getSetting("EventLocation"));
                            dates.setText(date);
                            name.setText(ThemeManager.getInstance().getSetting("AppName"));
                        }
                    });
        }
    }

    @Override protected void onStart() {
        super.onStart();
        checkEasterSunday();
    }

    private void checkEasterSunday() {
        // The gradient flag is stored per event id, so each event keeps its own setting.
        boolean easterSunday = PreferenceStore.getInstance(this).getBoolean(getEventId(), "easter_sunday");
        navHeaderGradient.setVisibility(easterSunday ? View.VISIBLE : View.GONE);

        // Seven or more header taps within three seconds toggle the header gradient
        subscription = RxView.clicks(navHeaderLayout)
                .map(click -> 1)
                .buffer(3L, TimeUnit.SECONDS)
                .filter(clicks -> clicks.size() > 6)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onEasterToggled, Throwable::printStackTrace);
    }

    /**
     * Reads the stored flag, stores its negation, and sets visibility from the old value. For
     * example, if the flag was true, it becomes false and the gradient is hidden. The click list
     * itself is not used.
     */
    void onEasterToggled(List<Integer> clicks) {
        boolean easterSunday = PreferenceStore.getInstance(this).getBoolean(getEventId(), "easter_sunday");
        Toast.makeText(this, "You did it, Champ! \uD83E\uDD11", Toast.LENGTH_SHORT).show();
        PreferenceStore.getInstance(this).putBoolean(getEventId(), "easter_sunday", !easterSunday).apply();
        navHeaderGradient.setVisibility(easterSunday ? View.GONE : View.VISIBLE);
    }

    @Override protected void onStop() {
        super.onStop();
        SubscriptionUtils.unsubscribeQuietly(subscription);
    }

    /**
     * An open drawer is closed first. Otherwise a non-home screen, outside 365 events, goes to the
     * home screen instead of the previous activity. For example, Back from a schedule screen
     * replaces it with home, without the open animation.
     */
    @Override public void onBackPressed() {
        if (parentDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            parentDrawerLayout.closeDrawer(GravityCompat.START);
        } else if (isNonHomeNavigation() && !ThemeManager.getInstance().getBoolean("Is365Event")) {
            navigateToHome(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The home shortcut is added on every screen except the registry's default one, including
     * screens opened without a navigation.
     */
    @Override public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        if (currentNavigation != null) {
            if (currentNavigation.getId() != NavigationRegistry.getInstance().getDefaultId()) {
                getMenuInflater().inflate(R.menu.home_menu, menu);
                menu.findItem(R.id.home_menu_item).setIcon(getFab2Icon());
            }
        } else {
            getMenuInflater().inflate(R.menu.home_menu, menu);
            menu.findItem(R.id.home_menu_item).setIcon(getFab2Icon());
        }

        return true;
    }

    /**
     * The toolbar home item goes home with the open animation. Back goes home without it.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.home_menu_item) {
            navigateToHome(true);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the event's home screen (the registry's default navigation) in place of this one.
     */
    protected void navigateToHome(boolean animate) {
        startActivity(NavigationRegistry.getInstance().createIntent(this, ThemeManager.getInstance()));
        finish();
        if (animate) overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    /**
     * The item id is the Navigation id, as assigned in addNavigationItem. An unknown item or the
     * current screen only closes the drawer. Returning false in the error case keeps the tapped
     * item from being shown as checked.
     */
    @Override public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        Navigation navigation = NavigationRegistry.getInstance().getNavigations().get(id);

        if (navigation == null || navigation.equals(currentNavigation)) {
            parentDrawerLayout.closeDrawers();
            return true;
        }

        Intent intent = DeepLinkIntents.buildIntent(this, navigation);
        intent.putExtra("referrer", "Dashboard ");

        // DeepLinkIntents marks an intent it could not build with an "error" extra. In that case
        // nothing is launched and a localized message is shown.
        if (intent.hasExtra("error")) {
            parentDrawerLayout.closeDrawers();
            Snackbar.make(parentCoordinatorLayout, getLocalizedString(6058), Snackbar.LENGTH_SHORT).show();
            return false;
        }

        // An "Event" item first syncs that event's data on a single-thread executor, reloads ads
        // once the sync emits, and then launches after a short delay on the main looper. The
        // executor is shut down when the subscription ends. Keeping the subscription in the
        // inherited subscriptions collection ties it to that collection's release.
        if (navigation.getType().equals("Event")) {
            Handler handler = new Handler(getMainLooper());
            Runnable next = () -> launchAndFinish(intent);
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Scheduler scheduler = Schedulers.from(executor);
            subscriptions.add(EventDataSync.getInstance(this).syncEvent(navigation.getValue(), true)
                    .doOnNext(result -> AdManager.getInstance().loadAds(A2zApplication.getInstance().getAdSource()))
                    .observeOn(scheduler)
                    .subscribeOn(scheduler)
                    .doOnUnsubscribe(executor::shutdown)
                    .subscribe(result -> postWithDelay(handler, next, result),
                            throwable -> showLaunchError(navigation, throwable)));
        } else {
            // Any other type launches after 250 ms, while the drawer starts closing right away.
            handler.postDelayed(() -> launchActivity(intent), 250);
            parentDrawerLayout.closeDrawer(GravityCompat.START);
        }

        return true;
    }

    /**
     * Used only for "Event" items. The drawer stays open during the sync and is closed here, just
     * before the switch.
     */
    void launchAndFinish(Intent intent) {
        parentDrawerLayout.closeDrawer(GravityCompat.START);
        startActivity(intent);
        finish();
    }

    /**
     * Waits 250 ms on this.handler and then posts next to the main-looper handler. Both run on the
     * main thread.
     */
    void postWithDelay(Handler handler, Runnable next, String s) {
        this.handler.postDelayed(() -> handler.post(next), 250);
    }

    /**
     * Logs the failure and names the screen that could not be opened, using its title.
     */
    void showLaunchError(Navigation navigation, Throwable throwable) {
        throwable.printStackTrace();
        Snackbar.make(parentCoordinatorLayout, String.format("Unable to launch %s", navigation.getTitle()), Snackbar.LENGTH_SHORT).show();
    }

    /**
     * The mere presence of a "finish" extra, whatever its value, keeps this activity alive under
     * the new one. Without it, this activity finishes.
     */
    void launchActivity(Intent intent) {
        startActivity(intent);
        if (!intent.hasExtra("finish")) finish();
    }

    /**
     * Icon sources are tried in order. First a font icon, where the first "fa-" becomes "faw-", so
     * "fa-calendar" is loaded as "faw-calendar", drawn 22dp in dove gray. Next a bundled drawable
     * named by the navigation key. Last a downloaded bitmap. An item with neither an icon name nor
     * an image name gets no icon.
     */
    private void addNavigationItem(Navigation navigation, Menu menu) {
        final MenuItem item = menu.add(R.id.main_group, navigation.getId(), navigation.getOrder(), navigation.getTitle());

        if (!TextUtils.isEmpty(navigation.getIcon())) {
            String selectedIcon = navigation.getIcon().replaceFirst("fa-", "faw-");
            item.setIcon(new IconicsDrawable(this, selectedIcon).colorRes(R.color.dove_gray).sizeDp(22));
        } else if (!TextUtils.isEmpty(navigation.getImageName())) {
            int resource = getResources().getIdentifier(NavigationRegistry.getInstance().getNavigationKey(navigation),
                    "drawable", getPackageName());

            if (resource != 0) {
                item.setIcon(resource);
            } else {
                // A failed download leaves the item without an icon. The target is kept in
                // pendingTargets so it is not dropped before Picasso delivers the bitmap.
                Target target = new Target() {
                    @Override public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        item.setIcon(new BitmapDrawable(getResources(), bitmap));
                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {
                    }

                    @Override public void onPrepareLoad(Drawable placeHolderDrawable) {}
                };

                pendingTargets.add(target);
                Picasso.with(this).load(NavigationRegistry.getInstance().buildImageUrl(getEventId(), navigation)).into(target);
            }
        }
    }

    /**
     * Mirrors the two registrations in onResume, so both receivers stay registered only while the
     * screen is resumed.
     */
    @Override protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(feedbackReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(beaconAlertReceiver);
    }

    public final FloatingActionButton getFab() {
        return fab;
    }

    public final ProgressBar getProgressBar() {
        return progressBar;
    }

    /**
     * Routes FAB taps to onPrimaryActionClick, which does nothing unless a subclass overrides it.
     */
    @OnClick(R.id.fab) public void onClick() {
        onPrimaryActionClick();
    }

    public void onPrimaryActionClick() { }

    @Override public void onDestroy() {
        super.onDestroy();
        // Cancels every drawer icon download that might otherwise still deliver into menu items
        // after destruction.
        for (Target target : pendingTargets) Picasso.with(this).cancelRequest(target);
    }

    /**
     * The first matching state wins. The negated attribute matches unchecked items, which get body
     * text colour, while the checked item takes the ThemeColor.
     */
    private ColorStateList buildNavTextColors() {
        int[][] states = {{-android.R.attr.state_checked},
                {android.R.attr.state_checked}};
        int[] colors = {ContextCompat.getColor(this, R.color.body_text_1),
                ThemeManager.getInstance().getColor("ThemeColor")};

        return new ColorStateList(states, colors);
    }

    /**
     * The drawer opens automatically only when the intent sets "openNavDrawer", the drawer is not
     * already visible, and this screen has not done it before. For example, after an auto-open the
     * device is rotated: the restored flag is true, so the drawer is not opened again.
     */
    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("drawer_opened"))
            drawerWasOpened = savedInstanceState.getBoolean("drawer_opened");

        if (!parentDrawerLayout.isDrawerVisible(GravityCompat.START) &&
                getIntent() != null &&
                getIntent().getBooleanExtra("openNavDrawer", false) &&
                !drawerWasOpened) {
            openDrawerDelayed();
        }
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("drawer_opened", drawerWasOpened);
    }

    /**
     * Posting to the drawer layout delays the open by 250 ms until it is laid out. The flag is set
     * at once, so a state save before the open still counts it as done.
     */
    private void openDrawerDelayed() {
        parentDrawerLayout.postDelayed(this::openDrawer, 250);
        drawerWasOpened = true;
    }

    void openDrawer() {
        parentDrawerLayout.openDrawer(GravityCompat.START);
    }

    public Navigation getCurrentNavigation() {
        return currentNavigation;
    }

    public Toolbar getToolbar() {
        return parentToolbar;
    }

    public DrawerLayout getDrawerLayout() {
        return parentDrawerLayout;
    }

    /**
     * Login was asked for by a screen that needs it (P2P networking, the photo booth).
     */
    protected boolean isLoginRequired() {
        return getIntent().getBooleanExtra("from_p2p", false) || getIntent().getBooleanExtra("from_photobooth", false);
    }

    /**
     * Opens SettingsActivity after a short toast.
     */
    @OnClick(R.id.settings_button) void onSettingsClick() {
        Toast.makeText(this, "Here be dragons! \uD83D\uDC09", Toast.LENGTH_SHORT).show();
        startActivity(new Intent(this, SettingsActivity.class));
    }

    /**
     * Changes the lock mode only when the drawer is unlocked (0); unlockDrawer only when it is locked closed (1).
     */
    protected final void lockDrawer() {
        if (parentDrawerLayout.getDrawerLockMode(GravityCompat.START) == 0)
            parentDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    protected final void unlockDrawer() {
        if (parentDrawerLayout.getDrawerLockMode(GravityCompat.START) == 1)
            parentDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    /**
     * True only for a known screen that is not the registry's default. A null currentNavigation
     * counts as home here.
     */
    protected final boolean isNonHomeNavigation() {
        return currentNavigation != null && currentNavigation.getId() != NavigationRegistry.getInstance().getDefaultId();
    }

    /**
     * Registers for push for this event when needed, then registers both receivers that onPause
     * removes.
     */
    @Override protected void onResume() {
        super.onResume();

        PushRegistrar.registerIfNeeded(this, getEventId());

        IntentFilter filter = new IntentFilter("DisplayFeedbackSnackbar");
        LocalBroadcastManager.getInstance(this).registerReceiver(feedbackReceiver, filter);
        LocalBroadcastManager.getInstance(this).registerReceiver(beaconAlertReceiver, new IntentFilter("beacon_alert_action"));
    }

    /**
     * The hamburger shows only when enabled and a navigation is set. The up arrow shows only when
     * disabled. If enabled is true but currentNavigation is null, neither appears.
     */
    protected final void setHomeIndicator(boolean enabled) {
        drawerToggle.setDrawerIndicatorEnabled(enabled && getCurrentNavigation() != null);

        boolean displayArrow = !enabled;

        getSupportActionBar().setDisplayHomeAsUpEnabled(displayArrow);
        drawerToggle.syncState();

        if (!enabled) {
            // The arrow's tap runs the same three-way logic as the Back key.
            drawerToggle.setToolbarNavigationClickListener(this::handleBackButton);
        }
    }

    void handleBackButton(View v) {
        onBackPressed();
    }

    /**
     * Shows an indefinite snackbar only when NetworkUtils reports offline. The two localized
     * strings are joined as "first. second".
     */
    protected void showNetworkWarning() {
        if (!NetworkUtils.isOnline()) {
            Snackbar.make(parentCoordinatorLayout,
                    String.format("%s. %s", getLocalizedString(6016), getLocalizedString(6055)), Snackbar.LENGTH_INDEFINITE).show();
        }
    }

    /**
     * Below API 21 there is no elevation, so drawing order follows child order and the FAB is
     * moved to the top. Below API 19 the parent must also be invalidated and laid out again for
     * the move to show.
     */
    protected final void fixFabZOrder() {
        if (Build.VERSION.SDK_INT < 21) {
            fab.bringToFront();
            if (Build.VERSION.SDK_INT < 19) {
                parentCoordinatorLayout.invalidate();
                parentCoordinatorLayout.requestLayout();
            }
        }
    }

    /**
     * Applies the same z-order handling to the ad frame, but only while the content ad is being
     * shown.
     */
    private void bringAdFrameToFront() {
        if (Build.VERSION.SDK_INT < 21 && shouldShowAds()) {
            parentAdFrame.bringToFront();
            if (Build.VERSION.SDK_INT < 19) {
                parentCoordinatorLayout.invalidate();
                parentCoordinatorLayout.requestLayout();
            }
        }
    }

    /**
     * Needs EnableAds on, a set navigation that is the registry default, and AdManager still
     * enabled. Closing the ad clears the last condition for the rest of the session's AdManager
     * state.
     */
    public final boolean shouldShowAds() {
        return (ThemeManager.getInstance().getBoolean("EnableAds") &&
                !isNonHomeNavigation() &&
                getCurrentNavigation() != null &&
                AdManager.getInstance().isEnabled());
    }

    /**
     * Broadcasts "ad_closed_action" and disables AdManager, so later screens also skip the content
     * ad. The frame slides down by its own height and fades over 300 ms. Only at the end is it
     * hidden, its rotation stopped and onAdClosed called.
     */
    @OnClick(R.id.parent_ad_close) void onAdCloseClick() {
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("ad_closed_action"));
        AdManager.getInstance().setEnabled(false);
        parentAdFrame.animate()
                .translationY(parentAdFrame.getHeight())
                .alpha(0)
                .setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        parentAdFrame.setVisibility(View.GONE);
                        parentAd.setVisibility(View.GONE);
                        parentAd.stopFlipping();
                        onAdClosed();
                    }
                });
    }

    protected void onAdClosed() { }

    /**
     * Rotation starts on the first slide callback, so the drawer ad changes only while the drawer
     * is visible.
     */
    @Override public void onDrawerSlide(View view, float slideOffset) {
        if (!navAd.isFlipping()) navAd.startFlipping();
    }

    /**
     * Records a "Load" event in the "Dashboard" category, with the launching intent's "referrer"
     * or an empty referrer. It then logs a "DASHBOARD" screen entry naming the concrete activity
     * class, with empty ids and zero timings.
     */
    @Override public void onDrawerOpened(View view) {
        AnalyticsTracker tracker = AnalyticsTracker.getInstance(this);
        tracker.trackEvent(AnalyticsEvent2.builder().setAction("Load")
                .setCategory("Dashboard")
                .setLabel("")
                .setReferrer(getIntent().hasExtra("referrer") ?
                        getIntent().getStringExtra("referrer") : "")
                .build());
        String eventId = "";
        String name = "DASHBOARD";
        String activity = getClass().getSimpleName();
        int epochTime = 0;
        int transactionTime = 0;
        int onLoadTime = 0;
        String referrer = "";
        ScreenTracker.getInstance().logEvent(eventId, name, activity, epochTime, transactionTime, onLoadTime, referrer);
    }

    @Override public void onDrawerClosed(View view) {
        navAd.stopFlipping();
    }

    @Override public void onDrawerStateChanged(int newState) { }

    /**
     * Runs only when beacon ids are stored and the prompt has never been marked as shown. On API
     * 23 and up, a dialog asks for coarse location if it is missing, with a Bluetooth checkbox
     * when Bluetooth is off. On API 18 to 22, it offers to turn Bluetooth on if it is off. The
     * shown flag is written whenever beacons exist, even if no dialog was needed, so the prompt is
     * never reconsidered. With no beacons the flag stays unset and the check repeats on each
     * resume.
     */
    private void showBluetoothPrompt() {
        boolean displayed = PreferenceStore.getInstance(this).getBoolean("chirpe", "beacons_ble_permission_dialog");
        if (!displayed) {
            SharedPreferences beacons =
                    PreferenceStore.getInstance(this).getPreferences("chirpe_beacons");
            Set<String> ids = new LinkedHashSet<>(beacons.getAll().keySet());

            if (ids.size() > 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        builder.setView(R.layout.ble_location_dialog_m);
                        builder.setPositiveButton(getLocalizedString(6514), this::onBluetoothPositive);
                        // The dialog is shown before its views are looked up, because the custom
                        // layout's views only exist after show.
                        final AlertDialog dialog = builder.show();
                        String string = String.format(getLocalizedString(6512), getString(R.string.app_name));
                        Spanned message;

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            message = Html.fromHtml(string, 319);
                        } else {
                            message = Html.fromHtml(string);
                        }

                        TextView textView = (TextView) dialog.findViewById(R.id.location_permission_rationale);
                        textView.setText(message);

                        // The checkbox stays as the layout defines it unless Bluetooth is off, in
                        // which case it is made visible with a localized label.
                        AppCompatCheckBox checkBox = (AppCompatCheckBox) dialog.findViewById(R.id.bluetooth_checkbox);

                        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                            checkBox.setVisibility(View.VISIBLE);
                            checkBox.setText(getLocalizedString(6513));
                        }
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

                    if (!adapter.isEnabled()) {
                        builder.setMessage(Html.fromHtml(String.format(getLocalizedString(6515), getString(R.string.app_name))));
                        builder.setPositiveButton(getLocalizedString(6517), (dialog, which) -> BluetoothAdapter.getDefaultAdapter().enable());
                        builder.setNegativeButton(getLocalizedString(6143), this::onBluetoothDenied);
                        builder.show();
                    }
                }

                // Reached for every API level once beacons exist, whether or not a dialog
                // appeared.
                PreferenceStore.getInstance(this).putBoolean("chirpe", "beacons_ble_permission_dialog", true).apply();
            }
        }
    }

    /**
     * Turns Bluetooth on only if the checkbox exists and is ticked, then asks for coarse location
     * with request code 8. onRequestPermissionsResult handles that code.
     */
    void onBluetoothPositive(DialogInterface dialog, int which) {
        AppCompatCheckBox checkBox = (AppCompatCheckBox) ((AlertDialog) dialog).findViewById(R.id.bluetooth_checkbox);
        if (checkBox != null && checkBox.isChecked()) BluetoothAdapter.getDefaultAdapter().enable();
        requestPermissions(new String[]{ Manifest.permission.ACCESS_COARSE_LOCATION },
                8);
    }

    /**
     * Closes the dialog and shows the localized message used when the request is refused.
     */
    void onBluetoothDenied(DialogInterface dialog, int which) {
        dialog.dismiss();
        Snackbar.make(parentCoordinatorLayout, getLocalizedString(6518), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        // Only request code 8, from onBluetoothPositive, is handled here. When permission is
        // granted but Bluetooth is off, an indefinite snackbar offers to enable it. A denial, or a
        // result not holding exactly one grant, shows the refusal message.
        if (requestCode == 8) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                    Snackbar.make(parentCoordinatorLayout, getLocalizedString(6516), Snackbar.LENGTH_INDEFINITE)
                            .setAction(getLocalizedString(6517), v -> BluetoothAdapter.getDefaultAdapter().enable())
                            .setActionTextColor(Color.WHITE)
                            .show();
                }
            } else {
                Snackbar.make(parentCoordinatorLayout, getLocalizedString(6518), Snackbar.LENGTH_LONG).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Replaces the app bar's behavior with a new one whose drag callback always refuses. Dragging
     * the app bar itself then no longer scrolls it, and any behavior set on it before is
     * discarded.
     */
    public void disableAppBarDrag() {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parentAppBarLayout.getLayoutParams();
        AppBarLayout.Behavior behavior = new AppBarLayout.Behavior();
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override public boolean canDrag(AppBarLayout appBarLayout) {
                return false;
            }
        });

        params.setBehavior(behavior);
    }

    /**
     * Returns the dimension even when there are no ads, since only a local copy is zeroed in
     * setupNavigationDrawer.
     */
    public int getNavAdHeight() {
        return navAdHeight;
    }
}
