/*
 * Bridges the framework's corruption hook to SupportSQLiteOpenHelper.Callback. The raw
 * SQLiteDatabase and the shared array dbRef go to DatabaseOpenHelper.wrap, and the wrapped
 * database is passed to callback.onCorruption. The array is held by reference, so a wrapper stored
 * in it later is seen here.
 */
package lorlelin;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

/**
 * Reports a corrupt database to the open helper's callback, through the same wrapper the helper
 * hands out.
 */
public class CorruptionHandler implements DatabaseErrorHandler {
    public final SupportSQLiteOpenHelper.Callback callback;
    public final FrameworkSQLiteDatabase[] dbRef;

    public CorruptionHandler(SupportSQLiteOpenHelper.Callback callback, FrameworkSQLiteDatabase[] dbRef) {
        this.callback = callback;
        this.dbRef = dbRef;
    }

    @Override
    public void onCorruption(SQLiteDatabase dbObj) {
        callback.onCorruption(FrameworkSqliteOpenHelper.DatabaseOpenHelper.wrap(dbRef, dbObj));
    }
}
