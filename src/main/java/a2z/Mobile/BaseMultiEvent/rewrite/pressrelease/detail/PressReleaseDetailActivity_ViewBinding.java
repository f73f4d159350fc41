/*
 * Connects PressReleaseDetailActivity's annotated fields and click handler to the views under a
 * given root view, and disconnects them again. The constructor looks up each id as a required
 * view, failing with a message naming the field when one is missing or of the wrong type, and
 * routes clicks on the star and on the booth item to onClick. unbind reverses this once: it nulls
 * every field, removes both listeners and refuses a second call.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.detail;

import a2z.Mobile.BaseMultiEvent.widget.DetailWebView2;
import a2z.Mobile.Event2591.R;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PressReleaseDetailActivity_ViewBinding<T extends PressReleaseDetailActivity>
        implements Unbinder {
    /**
     * Cleared by unbind; null afterwards marks the binding as used up.
     */
    protected T target;

    /**
     * Views kept only so unbind can remove the click listeners set on them.
     */
    private View exhibitorStarView;

    private View boothView;

    public PressReleaseDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'",
                TextView.class);
        target.expandedTitlebar = Utils.findRequiredViewAsType(source, R.id.expanded_titlebar,
                "field 'expandedTitlebar'", LinearLayout.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'",
                AppBarLayout.class);
        target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nested_scroll,
                "field 'nestedScroll'", NestedScrollView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
                Toolbar.class);
        target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content,
                "field 'mainContent'", CoordinatorLayout.class);
        target.itemSubtitle = Utils.findRequiredViewAsType(source, R.id.item_subtitle,
                "field 'itemSubtitle'", TextView.class);
        // The star is both a field and a click source, so it is found once as a plain View, cast
        // for the field and reused for the listener.
        View view = Utils.findRequiredView(source, R.id.exhibitor_star,
                "field 'exhibitorStar' and method 'onClick'");
        target.exhibitorStar = Utils.castView(view, R.id.exhibitor_star, "field 'exhibitorStar'",
                AppCompatCheckBox.class);
        exhibitorStarView = view;
        // DebouncingOnClickListener drops further clicks until the main thread has processed the
        // previous one, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.exhibitorName = Utils.findRequiredViewAsType(source, R.id.exhibitor_name,
                "field 'exhibitorName'", TextView.class);
        target.exhibitorBooth = Utils.findRequiredViewAsType(source, R.id.exhibitor_booth,
                "field 'exhibitorBooth'", TextView.class);
        target.itemWebview = Utils.findRequiredViewAsType(source, R.id.item_webview,
                "field 'itemWebview'", DetailWebView2.class);
        target.itemDetailCard = Utils.findRequiredViewAsType(source, R.id.item_detail_card,
                "field 'itemDetailCard'", CardView.class);
        // The booth item has no field; it is looked up only to attach the click listener, and a
        // missing id still throws.
        view = Utils.findRequiredView(source, R.id.item_booth, "method 'onClick'");
        boothView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of nulling fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.itemTitle = null;
        target.expandedTitlebar = null;
        target.appbar = null;
        target.nestedScroll = null;
        target.toolbar = null;
        target.mainContent = null;
        target.itemSubtitle = null;
        target.exhibitorStar = null;
        target.exhibitorName = null;
        target.exhibitorBooth = null;
        target.itemWebview = null;
        target.itemDetailCard = null;

        // Removing the listeners drops the anonymous listeners' hold on target, so the activity
        // can be collected even if the views outlive it.
        exhibitorStarView.setOnClickListener(null);
        exhibitorStarView = null;
        boothView.setOnClickListener(null);
        boothView = null;

        this.target = null;
    }
}
