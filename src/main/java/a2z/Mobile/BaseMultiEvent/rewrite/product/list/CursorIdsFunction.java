package a2z.Mobile.BaseMultiEvent.rewrite.product.list;

import android.database.Cursor;

/**
 * Maps a query result to DEFAULT_IDS when the cursor has a first row, or to TYPE_IDS when it is
 * empty or null.
 */
final class CursorIdsFunction implements rx.b.e {
    private static final CursorIdsFunction INSTANCE = new CursorIdsFunction();

    private CursorIdsFunction() {
    }

    public static rx.b.e instance() {
        return INSTANCE;
    }

    @Override
    public Object call(final Object i) {
        // try-with-resources closes the cursor on both returns.
        try (Cursor cursor = ((com.squareup.b.f.b_2) i).a()) {
            if (cursor != null && cursor.moveToFirst()) {
                return ProductTypePresenter.DEFAULT_IDS;
            }
            return ProductTypePresenter.TYPE_IDS;
        }
    }
}
