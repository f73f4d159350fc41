/*
 * Header-click listener shared as one stateless instance, so a tap on a sticky header in the
 * search list does nothing.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.search;

import android.view.View;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;

final class ItemClickListener implements StickyRecyclerHeadersTouchListener.OnHeaderClickListener {

    /**
     * Holds no state, so a single instance serves every list that installs it.
     */
    private static final ItemClickListener INSTANCE = new ItemClickListener();

    private ItemClickListener() {
    }

    public static StickyRecyclerHeadersTouchListener.OnHeaderClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onHeaderClick(View view, int position, long id) {
        // Clicks are ignored.
    }
}
