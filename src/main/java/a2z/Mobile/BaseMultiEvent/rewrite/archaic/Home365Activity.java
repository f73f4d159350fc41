/*
 * Builds the dashboard screen: a themed banner, a list of navigation entries over a welcome image,
 * and an optional rotating ad strip. A tapped entry either starts its deep-link intent at once or,
 * for type "Event", first runs an event sync on its own single-thread executor. Each sync result
 * reloads ads, then goes back to the main looper through HandlerPostAction and
 * DismissAndOpenRunnable and ends in dismissAndStart. Failures reach showError through
 * ErrorDisplayAction. The presenter from the factory is only stored.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.archaic;

import a2z.Mobile.BaseMultiEvent.rewrite.ads.AdPagerAdapter;
import a2z.Mobile.BaseMultiEvent.rewrite.ads.AdView;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEvent2;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.ScreenTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.PresenterActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.AdManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.InterfaceImageUrls;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.NavigationRegistry;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.ThemeManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.EventDataSync;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zXMLRootAdNode;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Navigation;
import a2z.Mobile.BaseMultiEvent.util.DeepLinkIntents;
import a2z.Mobile.BaseMultiEvent.widget.DividerDecoration;
import a2z.Mobile.Event2591.R;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rx.Scheduler;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class Home365Activity extends PresenterActivity<Home365PresenterImpl, Home365Contract.Home365View> implements Home365Adapter.ItemClickListener, Home365Contract.Home365View {
    @BindView(R.id.banner)
    ImageView banner;
    @BindView(R.id.recycler_view_365)
    RecyclerView recyclerView365;
    @BindView(R.id.recylerview_background)
    ImageView recylerviewBackground;
    @BindView(R.id.parent_coordinator)
    CoordinatorLayout home365Coordinator;
    @BindView(R.id.parent_ad)
    AdView parentAd;
    @BindView(R.id.parent_ad_frame)
    FrameLayout parentAdFrame;
    private Handler handler;
    Home365Adapter adapter;
    Home365Contract.Home365Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home365);
        // Binding must come before loadBanner, setupRecyclerView and loadAds, which write into the
        // bound views; otherwise those fields are still null.
        ButterKnife.bind(this);
        loadBanner();
        setupRecyclerView();
        handler = new Handler();
        loadAds();
    }

    @Override
    protected PresenterFactory<Home365PresenterImpl> createPresenterFactory() {
        // Every presenter gets the shared EventDataSync for this context.
        return new Home365PresenterFactory(EventDataSync.getInstance(this));
    }

    @Override
    protected void onPresenterCreated(Home365PresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * Sets up a vertical, non-reversed list whose rows pair each navigation with the theme's
     * ClientLabelTextColor, adds dividers padded by divider_padding_365, then loads the image
     * shown behind the list.
     */
    private void setupRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter = new Home365Adapter(this, getEventId());
        adapter.setItems(buildNavigationItems(ThemeManager.getInstance().getColor("ClientLabelTextColor")));
        recyclerView365.setLayoutManager(manager);
        recyclerView365.addItemDecoration(new DividerDecoration(this, 1, (int) getResources().getDimension(R.dimen.divider_padding_365)));
        recyclerView365.setAdapter(adapter);
        recyclerView365.setNestedScrollingEnabled(false);
        loadWelcomeBackground();
    }

    /**
     * Copies the registry's navigation values in the map's iteration order and pairs each with the
     * same color. For three registered navigations and color C, the result is three pairs that all
     * hold C; an empty registry gives an empty list.
     */
    private List<Pair<Navigation, Integer>> buildNavigationItems(int textColor) {
        final List<Navigation> navigation = new ArrayList<>(NavigationRegistry.getInstance().getNavigations().values());
        final List<Pair<Navigation, Integer>> items = new ArrayList<>();
        for (int i = 0; i < navigation.size(); ++i) {
            items.add(new Pair<>(navigation.get(i), textColor));
        }
        return items;
    }

    /**
     * Prefers a bundled drawable named by the Welcome image entry. When that name is empty or
     * matches no drawable (getIdentifier returns 0), it loads a URL built from the event id, the
     * key, an orientation suffix and a fixed second suffix. The orientation suffix is "-landscape"
     * in landscape and "-portrait" otherwise.
     */
    private void loadWelcomeBackground() {
        RequestCreator creator = null;
        String resName = InterfaceImageUrls.getInstance().getImageName("Welcome");
        if (!TextUtils.isEmpty(resName)) {
            int resId = getResources().getIdentifier(resName, "drawable", getPackageName());
            if (resId != 0) {
                creator = Picasso.with(this).load(resId);
            }
        }
        if (creator == null) {
            String orientation = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? "-landscape" : "-portrait";
            creator = Picasso.with(this).load(InterfaceImageUrls.getInstance().buildImageUrlWithSuffixes(getEventId(), "Welcome", orientation, "~iphone5"));
        }
        creator.noFade().into(recylerviewBackground);
    }

    /**
     * Tints the status bar with a darkened ThemeColor. It then picks the banner image the same way
     * as loadWelcomeBackground, with the Banner key, and scales it to fit inside the view without
     * cropping.
     */
    private void loadBanner() {
        int color = ThemeManager.getInstance().getColor("ThemeColor");
        int adjusted = darkenColor(color);
        setStatusBarColor(adjusted);

        RequestCreator creator = null;
        String resName = InterfaceImageUrls.getInstance().getImageName("Banner");
        if (!TextUtils.isEmpty(resName)) {
            int resId = getResources().getIdentifier(resName, "drawable", getPackageName());
            if (resId !=0 ) {
                creator = Picasso.with(this).load(resId);
            }
        }
        if (creator == null) {
            String orientation = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? "-landscape" : "-portrait";
            creator = Picasso.with(this).load(InterfaceImageUrls.getInstance().buildImageUrlWithSuffixes(getEventId(), "Banner", orientation, "~iphone5"));
        }
        creator.fit().centerInside().into(banner);
    }

    @Override
    public void onItemClick(int position) {
        final Pair<Navigation, Integer> item = adapter.getItem(position);
        Intent intent = DeepLinkIntents.buildIntent(this, item.first);
        // When the built intent carries an "error" extra, nothing is started and only a short
        // snackbar appears.
        if (intent.hasExtra("error")) {
            Snackbar.make(home365Coordinator, getLocalizedString(6058), Snackbar.LENGTH_SHORT).show();
        } else {
            if (item.first.getType().equals("Event")) {
                // Event entries sync the event's data first, then open it and close this screen.
                final Snackbar snackbar = Snackbar.make(home365Coordinator, getLocalizedString(6338), Snackbar.LENGTH_INDEFINITE);
                // The indefinite snackbar stays up for the whole sync until dismissAndStart
                // dismisses it.
                snackbar.show();
                recyclerView365.setEnabled(false);
                // A main-looper Handler is needed because observeOn delivers results on the
                // executor thread. Starting activities and touching views must happen on the main
                // thread.
                final Handler mainHandler = new Handler(getMainLooper());
                final Runnable dismiss = DismissAndOpenRunnable.create(this, snackbar, intent);
                // Each tap makes a fresh single-thread executor to back the scheduler, so
                // subscribing and observing both run on that one thread, off the UI.
                final ExecutorService executor = Executors.newSingleThreadExecutor();
                final Scheduler scheduler = Schedulers.from(executor);
                // Each emission first reloads ads through CacheClearAction and is then posted to
                // the main thread to open the event. The subscription joins the activity's
                // subscriptions.
                subscriptions.add(EventDataSync.getInstance(this).syncEvent(item.first.getValue(), true)
                        .doOnNext(CacheClearAction.getInstance())
                        .observeOn(scheduler)
                        .subscribeOn(scheduler)
                        .doOnUnsubscribe(new Action0() {
                            @Override
                            public void call() {
                                // Shutting down on unsubscribe lets the executor's thread end
                                // instead of lingering after the sync.
                                executor.shutdown();
                            }
                        })
                        .subscribe(HandlerPostAction.create(mainHandler, dismiss), ErrorDisplayAction.create(this)));

            } else {
                // Other entries open at once. The animate_exit extra goes to the started screen,
                // and the open animations replace the default transition.
                intent.putExtra("animate_exit", true);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_open_enter,R.anim.activity_open_exit);
            }
        }
    }

    /**
     * Runs on the main thread through DismissAndOpenRunnable. Finishing after startActivity
     * removes the dashboard, so going back from the event does not return here.
     */
    void dismissAndStart(Snackbar snackbar, Intent intent) {
        snackbar.dismiss();
        startActivity(intent);
        finish();
    }

    /**
     * Prints the stack trace and shows two localized strings, joined as "first. second", in a
     * short snackbar.
     */
    void showError(Throwable t) {
        t.printStackTrace();
        Snackbar.make(home365Coordinator, String.format("%s. %s", getLocalizedString(6058), getLocalizedString(6055)), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public Bundle createPresenterArgs() {
        // The presenter takes no arguments, so the bundle is empty.
        return new Bundle();
    }

    /**
     * Does nothing when EnableAds is off, which leaves the frame as laid out. With ads on, the
     * strip shows only if the ad list is non-null and non-empty and the rotate time is above zero;
     * an empty list or a rotate time of 0 hides the frame. The rotate time becomes the flip
     * interval before flipping starts.
     */
    private void loadAds() {
        if(ThemeManager.getInstance().getBoolean("EnableAds")) {
            List<A2zXMLRootAdNode.Ad> ads = AdManager.getInstance().getAds();
            if(ads != null && ads.size() != 0 && AdManager.getInstance().getRotateTime() > 0) {
                AdPagerAdapter adapter = new AdPagerAdapter(ads);
                parentAd.setFlipInterval(AdManager.getInstance().getRotateTime());
                parentAd.setAdapter(adapter);
                parentAdFrame.setVisibility(View.VISIBLE);
                parentAd.startFlipping();
            } else {
                parentAdFrame.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void trackScreenView() {
        // Logs the screen as DASHBOARD and sends a Load event in category Dashboard. The referrer
        // is the intent's referrer extra, or an empty string when that extra is absent.
        ScreenTracker.getInstance().logEvent("", "DASHBOARD", "NavigationActivity", 0, 0, 0, "");
        AnalyticsTracker.getInstance(this).trackEvent(AnalyticsEvent2.builder()
                .setAction("Load")
                .setCategory("Dashboard")
                .setLabel("")
                .setReferrer(getIntent().hasExtra("referrer") ? getIntent().getStringExtra("referrer") : "")
                .build());
    }
}
