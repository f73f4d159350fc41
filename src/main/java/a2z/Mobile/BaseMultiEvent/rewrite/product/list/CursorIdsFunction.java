/*
 * Runs a SqlBrite query and maps it to one of two fixed id arrays from ProductTypePresenter:
 * DEFAULT_IDS when the cursor has a first row, TYPE_IDS when the cursor is null or empty.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.list;

import android.database.Cursor;

final class CursorIdsFunction implements rx.functions.Func1 {
    private static final CursorIdsFunction INSTANCE = new CursorIdsFunction();

    private CursorIdsFunction() {
    }

    public static rx.functions.Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(final Object i) {
        try (Cursor cursor = ((com.squareup.sqlbrite.SqlBrite.Query) i).run()) {
            if (cursor != null && cursor.moveToFirst()) {
                return ProductTypePresenter.DEFAULT_IDS;
            }
            return ProductTypePresenter.TYPE_IDS;
        }
    }
}
