/*
 * Shows one press release with its exhibitor's name, booth label and a favourite star, and loads
 * the release's web page when the device is online. The press release comes either as a parcel or
 * as an id in the launch extras; buildArguments copies just those two keys, and
 * PressReleasePresenter.attach reads them, loads the booth and calls back showPressRelease.
 * Tapping the star asks the presenter to write the flag, and the presenter later calls showBooth
 * and showMessage with the reloaded row. The booth field, set by those callbacks, is what the
 * profile screen and the analytics events use.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEvent2;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.ScreenTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.BaseToolbarActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.common.adapter.BaseRecyclerAdapter;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.ThemeManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.PressRelease;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.detail.ExhibitorProfileActivity;
import a2z.Mobile.BaseMultiEvent.util.NetworkUtils;
import a2z.Mobile.BaseMultiEvent.widget.DetailWebView2;
import a2z.Mobile.Event2591.R;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.IOException;

public class PressReleaseDetailActivity extends BaseToolbarActivity implements PressReleaseContract.View {
    @BindView(R.id.exhibitor_star)
    AppCompatCheckBox exhibitorStar;
    @BindView(R.id.exhibitor_name)
    TextView exhibitorName;
    @BindView(R.id.exhibitor_booth)
    TextView exhibitorBooth;
    @BindView(R.id.item_webview)
    DetailWebView2 itemWebview;
    @BindView(R.id.item_detail_card)
    CardView itemDetailCard;

    /**
     * Stays null when opening the event database throws IOException in onCreate; onRestart,
     * onDestroy and the star click each check for that.
     */
    PressReleaseContract.Presenter presenter;
    /**
     * Set only by showPressRelease and showBooth; until one of them has run it is null, and both
     * click cases read it.
     */
    private Booth booth;
    @BindView(R.id.item_title)
    TextView itemTitle;
    @BindView(R.id.expanded_titlebar)
    LinearLayout expandedTitlebar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.nested_scroll)
    NestedScrollView nestedScroll;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.item_subtitle)
    TextView itemSubtitle;
    /**
     * Template with a %d for the press release id and a %s for the event id, filled in
     * showPressRelease.
     */
    private String url = "http://www.eventapp.example/mobilepressrelease.aspx?prid=%d&eventid=%s";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbarHeight = 0;
        // The layout must be set before ButterKnife.bind, and binding must come before initViews
        // and setupAppBar, which touch the bound views.
        setContentView(R.layout.pr_ss_detail);
        ButterKnife.bind(this);
        initViews();
        setupAppBar();
        try {
            // The same preferences object for the event id is passed as both the event and the
            // user preferences. attach runs synchronously and calls showPressRelease before
            // onCreate returns, so the views must already be bound.
            presenter = new PressReleasePresenter(
                    EventDatabaseManager.getInstance(this).getDatabase(getEventId()),
                    PreferenceStore.getInstance(this).getPreferences(getEventId()),
                    PreferenceStore.getInstance(this).getPreferences(getEventId())
            );
            presenter.attach(this, buildArguments());
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }


    private void setupAppBar() {
        // Registers this activity for app bar offset changes, then makes the toolbar the action
        // bar so the up arrow can be enabled on it.
        appbar.addOnOffsetChangedListener(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void initViews() {
        ThemeManager tm = ThemeManager.getInstance();
        int color = tm.getColor("ThemeColor");
        // The status bar gets a darker shade of the theme colour, while the expanded title bar,
        // app bar and toolbar use the colour itself.
        setStatusBarColor(darkenColor(color));
        expandedTitlebar.setBackgroundColor(color);
        appbar.setBackgroundColor(color);
        toolbar.setBackgroundColor(color);
        toolbar.setTitleTextAppearance(this, R.style.SessionDetailsTitle);
        toolbar.setSubtitleTextAppearance(this, R.style.SessionDetailsSubtitleToolbar);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        return;
    }

    @Override
    public void showMessage(int messageId) {
        // The id is resolved through getLocalizedString, so presenter messages arrive as numeric
        // ids, not text.
        Snackbar.make(mainContent, getLocalizedString(messageId), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showPressRelease(PressRelease pressRelease, Booth b) {
        // Keeps the booth for the profile button and the star click.
        booth = b;
        itemTitle.setText(pressRelease.getTitle());
        // The booth line is a localized label followed by the booth label, e.g. label X and booth
        // A12 give "X A12"; the subtitle then joins exhibitor name and that line with a bullet,
        // giving "Name • X A12".
        String exhibitor = String.format("%s %s", getLocalizedString(6489), pressRelease.getBoothLabel());
        String details = String.format("%s \u2022 %s",pressRelease.getExhibitorName() ,exhibitor);
        toolbar.setSubtitle(details);
        itemSubtitle.setText(details);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(pressRelease.getTitle());
        }
        exhibitorName.setText(pressRelease.getExhibitorName());
        exhibitorBooth.setText(exhibitor);
        // Reflects the stored favourite state; the theme colour is passed to tintCheckBox for both
        // of its colour arguments.
        exhibitorStar.setChecked(b.isFavorite());
        BaseRecyclerAdapter.tintCheckBox(exhibitorStar, ThemeManager.getInstance().getColor("ThemeColor"),
                ThemeManager.getInstance().getColor("ThemeColor"));
        // Fills the template, e.g. id 42 and event id E1 put 42 into the prid parameter and E1
        // into the eventid parameter.
        url = String.format(url, pressRelease.getId(), getEventId());
        // Offline, the web page is not requested at all and its card is removed from layout,
        // leaving only the header details.
        if (NetworkUtils.isOnline()) {
            itemWebview.loadUrl(url);
        } else {
            itemDetailCard.setVisibility(View.GONE);
        }
    }

    @Override
    public void showBooth(Booth booth) {
        // Called with the reloaded row after a favourite update, so the star follows the stored
        // value rather than the last tap.
        this.booth = booth;
        exhibitorStar.setChecked(booth.isFavorite());

    }

    @Override
    public Bundle buildArguments() {

        Bundle intent;
        // With no extras an empty bundle is used; the result then has neither key and attach shows
        // nothing.
        if (getIntent().getExtras() == null) {
            intent = new Bundle();
        } else {
            intent = getIntent().getExtras();
        }
        Bundle args = new Bundle();
        // Only these two keys are copied, so other extras such as referrer never reach the
        // presenter.
        if (intent.containsKey("pressrelease")) {
            args.putParcelable("pressrelease", intent.getParcelable("pressrelease"));
        }
        if (intent.containsKey("prid")) {
            args.putInt("prid", intent.getInt("prid"));
        }
        return args;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-attaching reloads the press release and booth from the database, so the star reflects
        // any change to the stored booth made while the activity was stopped.
        if (presenter != null) {
            presenter.attach(this, buildArguments());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the presenter's view reference, so a favourite update that completes later still
        // persists but no longer touches these views.
        if (presenter != null) {
            presenter.detach(); // release references
        }
    }

    @OnClick({R.id.item_booth, R.id.exhibitor_star})
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.item_booth: {
                // Opens the exhibitor profile for the stored booth with request code 22; the
                // transition override must follow startActivityForResult to apply to this launch.
                Intent intent = new Intent(this, ExhibitorProfileActivity.class);
                intent.putExtra("animate_exit", true);
                intent.putExtra("booth", this.booth);
                startActivityForResult(intent, 22);
                this.overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
            }
            break;
            case R.id.exhibitor_star: {
                // By the time this runs the checkbox has already toggled itself; without a
                // presenter the toggle is undone so the star keeps showing the stored state.
                if (presenter == null) {
                    exhibitorStar.setChecked(!exhibitorStar.isChecked());
                    break;
                }
                // Passes the new checked state; the star is set again by showBooth only once the
                // write changes a row and the reload completes.
                presenter.setFavorite(booth, exhibitorStar.isChecked());
                // The analytics action follows the new state: checked means added, unchecked means
                // removed.
                String event = (exhibitorStar.isChecked()) ? "AddToExpoPlan" : "RemoveFromExpoPlan";
                Bundle b = buildArguments();
                int prid;
                // Same id resolution as trackScreenView: the parcel's id, narrowed to int, when
                // present, otherwise the prid extra, which getInt returns as 0 when absent.
                if (b.containsKey("pressrelease")) {
                    PressRelease pr = b.getParcelable("pressrelease");
                    prid = (int) pr.getId();
                } else {
                    prid = b.getInt("prid");
                }
                AnalyticsTracker
                        .getInstance(this)
                        .trackEvent(AnalyticsEvent2.builder()
                                .setAction(event)
                                .setScreen("PressReleaseDetail")
                                .setLabel(AnalyticsEvent2.formatLabel(
                                        "PressReleaseDetail", "PRID",
                                        prid))
                                .setValue(String.valueOf(booth.getBoothId()))
                                .build());
                // The screen tracker gets an add event when checked and a removal event otherwise,
                // both with the booth id and exhibitor name.
                if (exhibitorStar.isChecked()) {
                    ScreenTracker.getInstance().trackAddToPlan("ProductDetails", booth.getBoothId(), booth.getExhibitorName(), "ProductDetails");
                } else {
                    ScreenTracker.getInstance().logEvent("(null)", "REMOVEFROMEXPOPLAN", "ProductDetails", booth.getBoothId(), booth.getExhibitorName(), 0, "ProductDetails");
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void trackScreenView() {
        // Rebuilds the arguments to find the press release id; with neither key present prid stays
        // 0 and the event is still sent.
        Bundle b = buildArguments();
        int prid = 0;
        if (b.containsKey("pressrelease")) {
            PressRelease pressRelease = b.getParcelable("pressrelease");
            prid = (int) pressRelease.getId();
        } else {
            prid = b.getInt("prid");
        }
        // The referrer comes straight from the launch intent, since buildArguments drops it, and
        // is an empty string when absent.
        AnalyticsTracker.getInstance(this).trackEvent(AnalyticsEvent2.builder()
                .setAction("Load")
                .setScreen("PressReleaseDetail")
                .setLabel(      AnalyticsEvent2.formatLabel(
                        "PressReleaseDetail",
                        "PRID", prid))
                .setReferrer((getIntent().hasExtra("referrer"))?getIntent().getStringExtra("referrer"):"")
                .setValue(String.valueOf(prid))
                .build());

    }
}
