/*
 * Opens a2z_analytics.db and creates the AnalyticsEvent table from
 * AnalyticsEventModel.CREATE_TABLE.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.analytics;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's own analytics database, holding the AnalyticsEvent table.
 */
class AnalyticsDbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "a2z_analytics.db";
    private static final int DATABASE_VERSION = 1;

    AnalyticsDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper calls this only when the file is first created; later opens reuse the
        // existing table.
        db.execSQL(AnalyticsEventModel.CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
