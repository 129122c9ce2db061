/*
 * Implements SupportSQLiteOpenHelper on top of the platform SQLiteOpenHelper. The real helper,
 * DatabaseOpenHelper, is built on first use under a lock, placed in the no-backup directory when
 * that is requested and possible, and given the pending WAL setting. Each database handed out
 * wraps the platform connection in a FrameworkSQLiteDatabase cached in a one-slot array, which is
 * shared with the corruption handler. The callback's hooks receive that same wrapper. After an
 * upgrade or downgrade, the connection is closed and reopened before it is returned.
 */
package lorlelin;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.sqlite.db.SupportSQLiteCompat;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import java.io.File;

/**
 * @describe：基于系统 SQLiteOpenHelper 的数据库打开助手实现
 * <p>
 * 在锁内延迟创建实际的打开助手，可将数据库放在无备份目录（API 23+），
 * 并支持 WAL 模式的配置（API 16+）。
 */
public class FrameworkSqliteOpenHelper implements SupportSQLiteOpenHelper {
    public final Context context;
    public final String databaseName;
    public final SupportSQLiteOpenHelper.Callback callback;
    public final boolean useNoBackupPath;
    public final Object lock; // 同步锁

    public DatabaseOpenHelper delegate; // 实际的数据库打开助手
    /**
     * Recorded even before the delegate exists, so getDelegate can apply it at creation; guarded
     * by lock.
     */
    public boolean writeAheadLoggingEnabled; // WAL 模式开关

    /**
     * 构造函数
     */
    public FrameworkSqliteOpenHelper(
            Context context,
            String name,
            SupportSQLiteOpenHelper.Callback callback) {
        this(context, name, callback, false);
    }

    /**
     * 完整构造函数
     */
    public FrameworkSqliteOpenHelper(
            Context context,
            String name,
            SupportSQLiteOpenHelper.Callback callback,
            boolean useNoBackupPath) {
        this.context = context;
        databaseName = name;
        this.callback = callback;
        this.useNoBackupPath = useNoBackupPath;
        lock = new Object();
    }

    /**
     * 获取数据库名称
     */
    @Override
    public String getDatabaseName() {
        return databaseName;
    }

    /**
     * 设置 WAL 模式
     * 
     * @param enabled 是否启用 WAL 模式
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        // Under the lock the setting reaches a live delegate now and is also kept for one built
        // later, so this call works the same before or after the first open.
        synchronized (lock) {
            if (delegate != null) {
                SupportSQLiteCompat.Api16Impl.setWriteAheadLoggingEnabled(delegate, enabled);
            }
            writeAheadLoggingEnabled = enabled;
        }
    }

    /**
     * 获取可读的数据库连接
     */
    @Override
    public SupportSQLiteDatabase getReadableDatabase() {
        // The first call of this method, getWritableDatabase or close builds the delegate.
        return getDelegate().getReadableWrapper();
    }

    /**
     * 获取可写的数据库连接
     */
    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        return getDelegate().getWritableWrapper();
    }

    /**
     * 关闭数据库连接
     */
    @Override
    public void close() {
        // Goes through getDelegate, so closing before any open still builds a delegate first; the
        // delegate's close also drops the cached wrapper.
        getDelegate().close();
    }

    /**
     * 获取数据库打开助手代理
     */
    private DatabaseOpenHelper getDelegate() {
        synchronized (lock) {
            if (delegate == null) {
                // One-slot array shared by the helper and its CorruptionHandler, so both refer to
                // the same cached wrapper.
                final FrameworkSQLiteDatabase[] dbRef = new FrameworkSQLiteDatabase[1];
                // 根据不同的配置创建数据库打开助手
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && databaseName != null
                        && useNoBackupPath) {
                    // Only on API 23+, with a non-null name and useNoBackupPath set, does the file
                    // go under the no-backup directory as an absolute path. Otherwise the plain
                    // name is passed, and a null name gives the platform's in-memory database.
                    File file = new File(SupportSQLiteCompat.Api21Impl.getNoBackupFilesDir(context), databaseName);
                    delegate = new DatabaseOpenHelper(context,
                            file.getAbsolutePath(), dbRef, callback);
                } else {
                    delegate = new DatabaseOpenHelper(context,
                            databaseName, dbRef, callback);
                }
                // 设置 WAL 模式
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // Applies the WAL flag recorded by any earlier setWriteAheadLoggingEnabled
                    // call.
                    SupportSQLiteCompat.Api16Impl.setWriteAheadLoggingEnabled(delegate, writeAheadLoggingEnabled);
                }
            }
            return delegate;
        }
    }

    /**
     * 内部类：SQLite 数据库打开助手实现
     */
    static class DatabaseOpenHelper extends SQLiteOpenHelper {
        public final FrameworkSQLiteDatabase[] dbRef;
        public final SupportSQLiteOpenHelper.Callback callback;
        /**
         * Set by onUpgrade and onDowngrade during an open; read by onOpen and by the wrapper
         * getters.
         */
        public boolean migrated;

        /**
         * 构造函数
         */
        public DatabaseOpenHelper(Context context,
                String name,
                final FrameworkSQLiteDatabase[] dbRef,
                final SupportSQLiteOpenHelper.Callback callback) {
            // No cursor factory is used; the schema version comes from the callback, and
            // corruption goes to a CorruptionHandler that shares dbRef.
            super(context, name, null, callback.version,
                    new CorruptionHandler(callback, dbRef));
            this.callback = callback;
            this.dbRef = dbRef;
        }

        /**
         * 获取可读的数据库连接包装器
         */
        public synchronized SupportSQLiteDatabase getReadableWrapper() {
            // Cleared before each open, so only a migration during this open causes a reopen.
            // Example: the stored version is 1 and the callback's is 2, so onUpgrade runs, sets
            // migrated and onOpen is skipped. The helper then closes and recurses; the second open
            // finds version 2, migrated stays false, and onOpen runs on the fresh connection.
            migrated = false;
            SQLiteDatabase db = super.getReadableDatabase();
            if (migrated) {
                close();
                return getReadableWrapper();
            }
            return wrap(db);
        }

        /**
         * 获取可写的数据库连接包装器
         */
        public synchronized SupportSQLiteDatabase getWritableWrapper() {
            // Same close-and-reopen rule as getReadableWrapper, applied to the writable
            // connection.
            migrated = false;
            SQLiteDatabase db = super.getWritableDatabase();
            if (migrated) {
                close();
                return getWritableWrapper();
            }
            return wrap(db);
        }

        /**
         * 关闭数据库
         */
        @Override
        public synchronized void close() {
            super.close();
            // Emptying the slot makes the next wrap build a new wrapper for the new connection.
            dbRef[0] = null;
        }

        /**
         * 配置数据库
         */
        @Override
        public void onConfigure(SQLiteDatabase db) {
            callback.onConfigure(wrap(db));
        }

        /**
         * 创建数据库
         */
        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {
            callback.onCreate(wrap(sqLiteDatabase));
        }

        /**
         * 数据库降级
         */
        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion,
                int newVersion) {
            migrated = true;
            callback.onDowngrade(wrap(db), oldVersion, newVersion);
        }

        /**
         * 数据库打开
         */
        @Override
        public void onOpen(SQLiteDatabase db) {
            // Skipped during a migrating open, since that connection is closed and reopened;
            // onOpen then runs on the reopened connection.
            if (!migrated) {
                callback.onOpen(wrap(db));
            }
        }

        /**
         * 数据库升级
         */
        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion,
                int newVersion) {
            migrated = true;
            callback.onUpgrade(wrap(sqLiteDatabase), oldVersion, newVersion);
        }

        /**
         * 包装 SQLiteDatabase 对象
         */
        public FrameworkSQLiteDatabase wrap(SQLiteDatabase sqLiteDatabase) {
            return wrap(dbRef, sqLiteDatabase);
        }

        /**
         * 包装并缓存数据库对象
         */
        public static FrameworkSQLiteDatabase wrap(FrameworkSQLiteDatabase[] dbRefs,
                SQLiteDatabase sqLiteDatabase) {
            // Reuses the cached wrapper only when it wraps this exact SQLiteDatabase. An empty
            // slot or a different connection gets a new wrapper stored in slot 0, so hooks and
            // getters called during one open all share one wrapper.
            FrameworkSQLiteDatabase frameworkSQLiteDb = dbRefs[0];
            if (frameworkSQLiteDb == null
                    || !frameworkSQLiteDb.isDelegate(sqLiteDatabase)) {
                frameworkSQLiteDb = new FrameworkSQLiteDatabase(sqLiteDatabase);
                dbRefs[0] = frameworkSQLiteDb;
            }
            return dbRefs[0];
        }
    }
}
