package a2z.Mobile.BaseMultiEvent.rewrite.data;

import android.content.Context;
import android.util.Log;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * Subclass of SQLiteOpenHelper for opening an existing database; it logs when it is closed.
 */
public final class DatabaseHelper extends SQLiteOpenHelper
{

    /**
     * The one password of the event databases, for every open and check.
     */
    public static final String DATABASE_PASSWORD = "DATABASE_PASSWORD";

    /**
     * @param name the name of the database file
     */
    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Left empty: the database file is expected to exist already, so no tables are created here.
     */
    @Override public void onCreate(SQLiteDatabase db) {
    }

    /**
     * Left empty, so a higher version number alters no tables.
     */
    @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override public void onOpen(SQLiteDatabase db)
    {
        super.onOpen(db);
    }

    /**
     * Closes the underlying database.
     */
    @Override
    public synchronized void close() {
        // The message is logged before closing, so it appears even if closing throws.
        Log.d(getClass().getSimpleName(), "close ChirpeSQLiteOPenHelper");
        super.close();
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase(String password) {
        return super.getWritableDatabase(password);
    }

    @Override
    public synchronized SQLiteDatabase getReadableDatabase(String password) {
        return super.getReadableDatabase(password);
    }


}
