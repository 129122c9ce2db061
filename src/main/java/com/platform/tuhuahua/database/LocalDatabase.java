/*
 * Declares the Room database over four entity tables, exposes one DAO accessor per table and hands
 * out a single shared instance. getInstance defers to a nested holder whose static field is built
 * on first use with the 1-to-2 migration attached, so every caller shares one database.
 */
package com.platform.tuhuahua.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;

import com.platform.tuhuahua.app.MyApplication;
import com.platform.tuhuahua.database.entity.IdentifyCodeBean;
import com.platform.tuhuahua.database.entity.MessageReadBean;
import com.platform.tuhuahua.database.entity.StepCountBean;
import com.platform.tuhuahua.database.entity.UserInfoBean;

import lorlelin.DatabaseConverters;
import lorlelin.IdentifyCodeDao;
import lorlelin.LocalDatabaseMigration;
import lorlelin.MessageReadDao;
import lorlelin.StepCountDao;
import lorlelin.UserInfoDao;

/**
 * version 2 must agree with the version passed to OpenHelperDelegate in LocalDatabase_Impl and
 * with the target of MIGRATION_1_2. Raising it needs a matching migration added to the builder, or
 * Room refuses to open a file at the older version.
 */
@Database(entities = {IdentifyCodeBean.class, UserInfoBean.class, MessageReadBean.class, StepCountBean.class}, version = 2, exportSchema = true)
@TypeConverters(DatabaseConverters.class)
public abstract class LocalDatabase extends RoomDatabase {

    // Lazily builds the single database instance on first access.
    private static class InstanceHolder {
        public static final LocalDatabase INSTANCE =
                Room.databaseBuilder(MyApplication.instance, LocalDatabase.class, "tuhuahuadata.db")
                        .allowMainThreadQueries()
                        .addMigrations(new Migration[]{MIGRATION_1_2})
                        .build();

        public InstanceHolder() {}

        public static LocalDatabase get() {
            return INSTANCE;
        }
    }

    public abstract IdentifyCodeDao identifyCodeDao();

    public abstract MessageReadDao messageReadDao();

    public abstract StepCountDao stepCountDao();

    public abstract UserInfoDao userInfoDao();

    public static LocalDatabase getInstance() {
        return InstanceHolder.get();
    }


    public static final Migration MIGRATION_1_2 = new LocalDatabaseMigration(1, 2);
}
