/*
 * Splash screen that shows the event's splash image and tints the background and status bar from
 * the image's palette. Timing is left to a SplashPresenter built by createPresenterFactory and
 * kept on onPresenterCreated. The presenter calls navigateToMain when its timer ends, and a tap on
 * the background calls it at once. navigateToMain cancels the presenter's pending navigation,
 * opens the screen chosen by NavigationRegistry and finishes this activity. trackScreenView
 * records a Load event for the splash.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.meta.splash;

import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEvent2;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.PresenterActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.InterfaceImageUrls;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.NavigationRegistry;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.ThemeManager;
import a2z.Mobile.BaseMultiEvent.util.PaletteTransformation;
import a2z.Mobile.Event2591.R;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.graphics.Palette;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.IOException;

public class SplashActivity2 extends PresenterActivity<SplashPresenter, SplashContract.SplashView> implements SplashContract.SplashView {

    @BindView(R.id.event_splash_image)
    ImageView eventSplashImageView;

    @BindView(R.id.event_splash_background)
    View background;

    SplashContract.SplashPresenterContract presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash2);
        ButterKnife.bind(this);

        // The launching intent must carry extras; without them getExtras returns null and this
        // line throws.
        String eventId = getIntent().getExtras().getString("chirpe_event_id");

        RequestCreator requestCreator = null;
        // A bundled drawable named by the Splash image name takes priority. getIdentifier returns
        // 0 when no such drawable exists, which leaves requestCreator null for the remote
        // fallback.
        if (!TextUtils.isEmpty(InterfaceImageUrls.getInstance().getImageName("Splash"))) {
            int id = getResources().getIdentifier(InterfaceImageUrls.getInstance().getImageName("Splash"), "drawable", getPackageName());
            if (id != 0) {
                requestCreator = Picasso.with(this).load(id);
            }
        }
        if (requestCreator == null) {
            // The remote image is picked per orientation, e.g. the Splash URL built with suffix
            // "-landscape" when the device is in landscape.
            String orientationSuffix = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? "-landscape" : "-portrait";
            requestCreator = Picasso.with(this).load(InterfaceImageUrls.getInstance().buildSuffixedImageUrl(eventId, "Splash", orientationSuffix));
        }

        // PaletteTransformation supplies the palette passed to onPaletteReady. If the load fails,
        // the bundled chirpe_splash image is shown instead.
        requestCreator
                .transform(PaletteTransformation.getInstance())
                .error(R.drawable.chirpe_splash)
                .into(eventSplashImageView, new PaletteTransformation.PaletteTarget(eventSplashImageView) {
                    @Override
                    public void onBitmapLoaded() {
                    }

                    @Override
                    public void onPaletteReady(Palette palette) {
                        // Use the first colour the palette can provide
                        int def = -1;
                        // If no swatch is found, fillColor stays -1, which as ARGB is 0xFFFFFFFF,
                        // opaque white, so the background turns white.
                        int fillColor = palette.getMutedColor(def);
                        if (fillColor == def) {
                            fillColor = palette.getDarkMutedColor(def);
                        }
                        if (fillColor == def) {
                            fillColor = palette.getLightMutedColor(def);
                        }
                        if (fillColor == def) {
                            fillColor = palette.getLightMutedColor(def);
                        }
                        if (fillColor == def) {
                            fillColor = palette.getLightVibrantColor(def);
                        }
                        if (fillColor == def) {
                            fillColor = palette.getDarkVibrantColor(def);
                        }
                        if (fillColor == def) {
                            fillColor = palette.getVibrantColor(def);
                        }
                        background.setBackgroundColor(fillColor);
                        // The status bar gets the fill colour passed through darkenColor, not the
                        // colour itself.
                        SplashActivity2.this.setStatusBarColor(SplashActivity2.this.darkenColor(fillColor));
                    }
                });
    }

    @Override
    protected PresenterFactory<SplashPresenter> createPresenterFactory() {
        // If opening the event database or preferences throws IOException, the trace is printed
        // and null is returned.
        PresenterFactory<SplashPresenter> factory = null;

        try {
            factory = new SplashPresenterFactory(
                    ThemeManager.getInstance(),
                    EventDatabaseManager.getInstance(this).getDatabase(getEventId()),
                    PreferenceStore.getInstance(this).getPreferences(getEventId()),
                    PreferenceStore.getInstance(this).getPreferences(getEventId())
            );
        } catch (IOException e) {
            e.printStackTrace();
        }

        return factory;
    }

    @Override
    protected void onPresenterCreated(SplashPresenter presenter) {
        this.presenter = presenter;
    }

    @OnClick(R.id.event_splash_background)
    public void click(View view) {
        navigateToMain();
    }

    @Override
    public void navigateToMain() {
        if (presenter != null) {
            // Cancelling first stops a later timer tick from launching the main screen a second
            // time after a tap.
            presenter.cancelNavigation();
        }
        Intent intent = NavigationRegistry.getInstance().createIntent(this, ThemeManager.getInstance());
        // When the theme flag OpenNavDrawer is set, the target screen receives the extra
        // openNavDrawer=true.
        if (ThemeManager.getInstance().getBoolean("OpenNavDrawer")) {
            intent.putExtra("openNavDrawer", true);
        }

        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back from the main screen does not
        // return here.
        finish();
    }

    @Override
    public Bundle createPresenterArgs() {
        return new Bundle();
    }

    @Override
    protected void trackScreenView() {
        AnalyticsTracker tracker = AnalyticsTracker.getInstance(this);
        AnalyticsEvent2 event = AnalyticsEvent2.builder().setAction("Load").setCategory("SplashScreen").setLabel("SplashScreen").build();
        tracker.trackEvent(event);
    }
}
