/*
 * Stand-in for SQLCipher's net.sqlcipher.database.SQLiteOpenHelper (its native library does not
 * load on the JVM). It is an android.database.sqlite.SQLiteOpenHelper, so SqlBrite can wrap it;
 * the password variants open the same plain database and wrap it in the stand-in SQLiteDatabase.
 */
package net.sqlcipher.database;

import android.content.Context;

public abstract class SQLiteOpenHelper extends android.database.sqlite.SQLiteOpenHelper {

    public SQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, null, version);
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    public void onOpen(SQLiteDatabase db) {
    }

    @Override
    public final void onCreate(android.database.sqlite.SQLiteDatabase db) {
        onCreate(new SQLiteDatabase(db));
    }

    @Override
    public final void onUpgrade(android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(new SQLiteDatabase(db), oldVersion, newVersion);
    }

    @Override
    public final void onOpen(android.database.sqlite.SQLiteDatabase db) {
        onOpen(new SQLiteDatabase(db));
    }

    public synchronized SQLiteDatabase getWritableDatabase(String password) {
        return new SQLiteDatabase(getWritableDatabase());
    }

    public synchronized SQLiteDatabase getReadableDatabase(String password) {
        return new SQLiteDatabase(getReadableDatabase());
    }
}
