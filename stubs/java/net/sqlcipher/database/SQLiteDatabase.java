/*
 * Stand-in for SQLCipher's net.sqlcipher.database.SQLiteDatabase: SQLCipher's native library does
 * not load on the JVM, so this hands each call on to android.database.sqlite. The event databases
 * are served unencrypted; a password is accepted and not used.
 */
package net.sqlcipher.database;

import android.database.Cursor;

public class SQLiteDatabase {

    /** Creates cursors for queries; the app passes null for the default. */
    public interface CursorFactory {
    }

    private final android.database.sqlite.SQLiteDatabase database;

    SQLiteDatabase(android.database.sqlite.SQLiteDatabase database) {
        this.database = database;
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return database.rawQuery(sql, selectionArgs);
    }

    public boolean isOpen() {
        return database.isOpen();
    }

    public void close() {
        database.close();
    }
}
