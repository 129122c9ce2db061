/*
 * Supplies the concrete Room database behind LocalDatabase. It builds the SQLite open helper, the
 * invalidation tracker for the four tables, the per-table DAO objects and the converter map Room
 * checks at start-up. DAOs are created lazily and cached in volatile fields. Static helpers let
 * OpenHelperDelegate reach members that RoomDatabase keeps protected.
 */
package com.platform.tuhuahua.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lorlelin.IdentifyCodeDao;
import lorlelin.IdentifyCodeDaoImpl;
import lorlelin.MessageReadDao;
import lorlelin.MessageReadDaoImpl;
import lorlelin.OpenHelperDelegate;
import lorlelin.StepCountDao;
import lorlelin.StepCountDaoImpl;
import lorlelin.UserInfoDao;
import lorlelin.UserInfoDaoImpl;

public final class LocalDatabase_Impl extends LocalDatabase {

    public volatile IdentifyCodeDao identifyCodeDao;

    public volatile UserInfoDao userInfoDao;

    public volatile MessageReadDao messageReadDao;

    public volatile StepCountDao stepCountDao;

    // Deletes every row of all tables, then checkpoints and vacuums the database.
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The four deletes share one transaction. If any fails, setTransactionSuccessful is
            // never reached and endTransaction rolls every table back, so the wipe is all or
            // nothing.
            super.beginTransaction();
            // These table names must match the ones listed in createInvalidationTracker(). A new table needs a DELETE here
            // too, or its rows survive the wipe.
            _db.execSQL("DELETE FROM `TABLE_IDENTIFY_CODE`");
            _db.execSQL("DELETE FROM `TABLE_USER_BEAN`");
            _db.execSQL("DELETE FROM `TABLE_MESSAGE_READ`");
            _db.execSQL("DELETE FROM `TABLE_STEP_COUNT`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even after a rollback. The full WAL checkpoint moves logged pages into the main
            // file so VACUUM can shrink it, and the cursor is closed at once because only the side
            // effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so compaction is skipped if the caller
            // already held one open around this call.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so both maps are empty. The four names are the
        // tables whose writes notify observers, and they must stay in step with the entities.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TABLE_IDENTIFY_CODE", "TABLE_USER_BEAN", "TABLE_MESSAGE_READ", "TABLE_STEP_COUNT");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 2 is the schema version and must match @Database(version). RoomOpenHelper compares
        // the two hash strings with the one stored in the file to catch a schema that changed
        // without a version bump.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new OpenHelperDelegate(this, 2), "c909f1db13f1dd48e068aa73c2afc08a", "aa21402e3effbaa4e5e90afa57914de7");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> _autoMigrationSpecs) {
        // No automatic migrations are declared, so version changes rely only on the manual
        // migrations added in the builder.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO reports the converter classes it uses, which Room checks against those
        // registered through @TypeConverters.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(IdentifyCodeDao.class, IdentifyCodeDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(UserInfoDao.class, UserInfoDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(MessageReadDao.class, MessageReadDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(StepCountDao.class, StepCountDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public IdentifyCodeDao identifyCodeDao() {
        // Double-checked lazy creation. The unlocked read of the volatile field returns a ready
        // DAO cheaply, and the second check under the lock stops two racing threads from each
        // building one. The other three accessors repeat this pattern.
        if (identifyCodeDao != null) {
            return identifyCodeDao;
        } else {
            synchronized (this) {
                if (identifyCodeDao == null) {
                    identifyCodeDao = new IdentifyCodeDaoImpl(this);
                }
                return identifyCodeDao;
            }
        }
    }

    @Override
    public UserInfoDao userInfoDao() {
        if (userInfoDao != null) {
            return userInfoDao;
        } else {
            synchronized (this) {
                if (userInfoDao == null) {
                    userInfoDao = new UserInfoDaoImpl(this);
                }
                return userInfoDao;
            }
        }
    }

    @Override
    public MessageReadDao messageReadDao() {
        if (messageReadDao != null) {
            return messageReadDao;
        } else {
            synchronized (this) {
                if (messageReadDao == null) {
                    messageReadDao = new MessageReadDaoImpl(this);
                }
                return messageReadDao;
            }
        }
    }

    @Override
    public StepCountDao stepCountDao() {
        if (stepCountDao != null) {
            return stepCountDao;
        } else {
            synchronized (this) {
                if (stepCountDao == null) {
                    stepCountDao = new StepCountDaoImpl(this);
                }
                return stepCountDao;
            }
        }
    }

    // OpenHelperDelegate reaches what RoomDatabase keeps protected (the callbacks list, the open
    // database and the invalidation tracker's set-up) through these.
    public static List<? extends RoomDatabase.Callback> getDropCallbacks(LocalDatabase_Impl db) {
        // All nine of these getters return the same mCallbacks list itself, so changes made
        // through any of them show through all.
        return db.mCallbacks;
    }

    public static List<? extends RoomDatabase.Callback> getDropCallbacksForSize(LocalDatabase_Impl db) {
        return db.mCallbacks;
    }

    public static List<? extends RoomDatabase.Callback> getDropCallbacksForItem(LocalDatabase_Impl db) {
        return db.mCallbacks;
    }

    public static List<? extends RoomDatabase.Callback> getCreateCallbacks(LocalDatabase_Impl db) {
        return db.mCallbacks;
    }

    public static List<? extends RoomDatabase.Callback> getCreateCallbacksForSize(LocalDatabase_Impl db) {
        return db.mCallbacks;
    }

    public static List<? extends RoomDatabase.Callback> getCreateCallbacksForItem(LocalDatabase_Impl db) {
        return db.mCallbacks;
    }

    public static List<? extends RoomDatabase.Callback> getOpenCallbacks(LocalDatabase_Impl db) {
        return db.mCallbacks;
    }

    public static List<? extends RoomDatabase.Callback> getOpenCallbacksForSize(LocalDatabase_Impl db) {
        return db.mCallbacks;
    }

    public static List<? extends RoomDatabase.Callback> getOpenCallbacksForItem(LocalDatabase_Impl db) {
        return db.mCallbacks;
    }

    public static void setDatabase(LocalDatabase_Impl db, SupportSQLiteDatabase database) {
        db.mDatabase = database;
    }

    public static void initInternal(LocalDatabase_Impl db, SupportSQLiteDatabase database) {
        // Lets the delegate start the invalidation tracker on the opened database, so observers of
        // the four tables receive change notifications.
        db.internalInitInvalidationTracker(database);
    }
}
