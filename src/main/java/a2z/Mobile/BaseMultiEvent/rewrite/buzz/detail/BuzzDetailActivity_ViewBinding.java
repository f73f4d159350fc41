/*
 * Connects BuzzDetailActivity's view fields to the views in its layout. The constructor looks up
 * each id under the source view and assigns it, with its type, to the matching field, and unbind
 * sets every field back to null. ButterKnife.bind in the activity finds this class by its name.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.buzz.detail;

import a2z.Mobile.Event2591.R;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BuzzDetailActivity_ViewBinding<T extends BuzzDetailActivity> implements Unbinder {
    protected T target;

    public BuzzDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing or the view has another type; the
        // quoted field name appears in that error.
        target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
        target.itemSubtitle = Utils.findRequiredViewAsType(source, R.id.item_subtitle, "field 'itemSubtitle'", TextView.class);
        target.expandedTitlebar = Utils.findRequiredViewAsType(source, R.id.expanded_titlebar, "field 'expandedTitlebar'", LinearLayout.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.buzzMessage = Utils.findRequiredViewAsType(source, R.id.buzz_message, "field 'buzzMessage'", TextView.class);
        target.itemBuzzText = Utils.findRequiredViewAsType(source, R.id.item_buzz_text, "field 'itemBuzzText'", CardView.class);
        target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScroll'", NestedScrollView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already cleared and throws, so each binding can be unbound
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.itemTitle = null;
        target.itemSubtitle = null;
        target.expandedTitlebar = null;
        target.appbar = null;
        target.buzzMessage = null;
        target.itemBuzzText = null;
        target.nestedScroll = null;
        target.toolbar = null;
        target.mainContent = null;

        // Clearing target is what the check at the top of unbind relies on.
        this.target = null;
    }
}
