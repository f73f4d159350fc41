/*
 * Shows one Buzz message, with its title, sender and text, under a toolbar tinted with the theme
 * color. The Buzz comes from the "buzz" intent extra in onCreate, or from saved state when the
 * activity is recreated. onPostCreate runs after both of these and fills the views, so a buzz must
 * be set by then. Opening a buzz also records its message id as read, and the screen view is sent
 * as an analytics event.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.buzz.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEvent2;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.BaseToolbarActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.Buzz;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.ThemeManager;
import a2z.Mobile.Event2591.R;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class BuzzDetailActivity extends BaseToolbarActivity {
    Buzz buzz;

    @BindView(R.id.appbar) AppBarLayout appbar;
    @BindView(R.id.item_buzz_text) CardView itemBuzzText;
    @BindView(R.id.buzz_message) TextView buzzMessage;
    @BindView(R.id.expanded_titlebar) LinearLayout expandedTitlebar;
    @BindView(R.id.item_subtitle) TextView itemSubtitle;
    @BindView(R.id.item_title) TextView itemTitle;
    @BindView(R.id.nested_scroll) NestedScrollView nestedScroll;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.main_content) CoordinatorLayout mainContent;

    /**
     * Stores the buzz under the same "buzz" key that onRestoreInstanceState reads back.
     */
    @Override protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("buzz", buzz);
    }

    @Override protected void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // onRestoreInstanceState runs after onCreate, so the saved buzz replaces the one onCreate
        // took from the intent.
        if (savedInstanceState.containsKey("buzz")) {
            buzz = savedInstanceState.getParcelable("buzz");
        }
    }

    @Override public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbarHeight = 0;
        setContentView(R.layout.buzz_detail);
        ButterKnife.bind(this);

        // initViews and setupToolbar use the views bound by ButterKnife.bind, so they must come
        // after it.
        initViews();
        setupToolbar();

        if (getIntent().hasExtra("buzz")){
            buzz = getIntent().getParcelableExtra("buzz");
            if (buzz != null){
                // Passes this message id to addToStringSet under "read_buzz_notifications"; a
                // missing or null extra records nothing.
                String notificationsKey = "read_buzz_notifications";
                addToStringSet(notificationsKey, String.valueOf(buzz.messageId));
            }
        }
    }

    @Override protected void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            // buzz is used here without a null check, so onCreate or onRestoreInstanceState must
            // have set it.
            getSupportActionBar().setTitle(buzz.title);
        }
        toolbar.setSubtitle(buzz.sender);

        buzzMessage.setText(buzz.message);
        itemTitle.setText(buzz.title);
        itemSubtitle.setText(buzz.sender);
    }


    private void setupToolbar() {
        appbar.addOnOffsetChangedListener(this);
        // The getSupportActionBar call below returns the action bar backed by this toolbar only
        // after this call.
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override protected void initViews(){
        // One theme color tints the expanded title bar, app bar and toolbar, and darkenColor gives
        // the status bar a darker shade of it.
        int color = ThemeManager.getInstance().getColor("ThemeColor");

        setStatusBarColor(darkenColor(color));

        expandedTitlebar.setBackgroundColor(color);
        appbar.setBackgroundColor(color);
        toolbar.setBackgroundColor(color);

        toolbar.setTitleTextAppearance(this, R.style.SessionDetailsTitle);
        toolbar.setSubtitleTextAppearance(this, R.style.SessionDetailsSubtitleToolbar);
    }

    /**
     * Registered in setupToolbar; changes to the app bar offset are ignored.
     */
    @Override public void onOffsetChanged(final AppBarLayout appBarLayout, final int verticalOffset) {
    }

    /**
     * Reads the buzz from the intent rather than the field, so nothing is tracked when the extra
     * is missing or null. formatLabel builds the label from the screen name, "BuzzID" and the
     * message id, and the referrer falls back to an empty string.
     */
    @Override protected void trackScreenView() {
        if (getIntent().hasExtra("buzz")) {
            if (getIntent().getParcelableExtra("buzz") != null) {
                Buzz buzz = getIntent().getParcelableExtra("buzz");
                AnalyticsEvent2 event = AnalyticsEvent2.builder()
                    .setAction("Load")
                    .setScreen("BuzzDetail")
                    .setLabel(AnalyticsEvent2.formatLabel("BuzzDetail", "BuzzID", buzz.messageId))
                    .setReferrer(getIntent().hasExtra("referrer") ? getIntent().getStringExtra("referrer") : "")
                    .build();

                AnalyticsTracker.getInstance(this).trackEvent(event);
            }
        }
    }
}
