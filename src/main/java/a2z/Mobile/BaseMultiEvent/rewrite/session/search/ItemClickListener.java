package a2z.Mobile.BaseMultiEvent.rewrite.session.search;

import android.view.View;

import com.b.a.d_2;

/**
 * Shared no-op row click listener; session taps are handled through the adapter instead.
 */
final class ItemClickListener implements d_2.a_2 {

    private static final ItemClickListener INSTANCE = new ItemClickListener();

    private ItemClickListener() {
    }

    public static d_2.a_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(View view, int position, long id) {
        // Clicks are ignored.
    }
}
