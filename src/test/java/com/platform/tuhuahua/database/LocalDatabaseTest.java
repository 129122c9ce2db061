/*
 * Tests LocalDatabase's migration from a version-1 file, and then its DAOs. open builds that
 * version-1 file by hand, with one message-read row, before the first LocalDatabase.getInstance
 * call. It keeps the instance in a static field, so every test in the JVM shares one migrated
 * database. Tests therefore can't assume empty tables: the user test deletes all users first, and
 * the step test looks up only the date it inserted.
 */
package com.platform.tuhuahua.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.platform.tuhuahua.database.entity.IdentifyCodeBean;
import com.platform.tuhuahua.database.entity.StepCountBean;
import com.platform.tuhuahua.database.entity.UserInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import io.reactivex.subscribers.TestSubscriber;
import lorlelin.StepCountDao;
import lorlelin.UserInfoDao;

@RunWith(RobolectricTestRunner.class)
public class LocalDatabaseTest {
    /**
     * Null until the first open; static so the version-1 seeding runs only once, before the
     * singleton opens the file.
     */
    private static LocalDatabase database;

    // The app's first open in this JVM finds the file a version-1 app left: no step-count table yet,
    // and one message-read row.
    private static LocalDatabase open() {
        if (database == null) {
            File file = RuntimeEnvironment.getApplication().getDatabasePath("tuhuahuadata.db");
            // Creates the databases directory, which openOrCreateDatabase needs to exist before it
            // can create the file.
            file.getParentFile().mkdirs();
            SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(file, null);
            v1.execSQL("CREATE TABLE `TABLE_IDENTIFY_CODE` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `count` INTEGER NOT NULL, `desc` TEXT, `type` TEXT)");
            v1.execSQL("CREATE UNIQUE INDEX `index_TABLE_IDENTIFY_CODE_uniqueId` ON `TABLE_IDENTIFY_CODE` (`uniqueId`)");
            v1.execSQL("CREATE TABLE `TABLE_USER_BEAN` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `image` TEXT, `nickName` TEXT, `token` TEXT, `phone` TEXT, `randomSeq` TEXT)");
            v1.execSQL("CREATE UNIQUE INDEX `index_TABLE_USER_BEAN_uniqueId` ON `TABLE_USER_BEAN` (`uniqueId`)");
            v1.execSQL("CREATE TABLE `TABLE_MESSAGE_READ` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mailId` TEXT, `typeId` TEXT, `needNotice` INTEGER NOT NULL)");
            v1.execSQL("CREATE UNIQUE INDEX `index_TABLE_MESSAGE_READ_id` ON `TABLE_MESSAGE_READ` (`id`)");
            v1.execSQL("INSERT INTO TABLE_MESSAGE_READ (mailId, needNotice) VALUES (?, 1)", new Object[]{"m1"});
            // Marking the file as version 1 and closing it makes LocalDatabase reopen it and run
            // its migration; the first test asserts that the version is then 2.
            v1.setVersion(1);
            v1.close();
            database = LocalDatabase.getInstance();
        }
        return database;
    }

    private static long count(String table) {
        // The table name is concatenated rather than bound, because SQL parameters cannot name
        // tables; the callers here pass only fixed names.
        try (Cursor cursor = open().query("SELECT COUNT(*) FROM " + table, null)) {
            // COUNT(*) always yields exactly one row, so moveToFirst's result needs no check.
            cursor.moveToFirst();
            return cursor.getLong(0);
        }
    }

    @Test
    public void versionOneFileIsMigratedAndClearAllTablesEmptiesIt() {
        LocalDatabase db = open();
        // Version 2 shows the migration ran. The surviving message row shows that it kept the
        // version-1 data instead of recreating the tables.
        assertEquals(2, db.getOpenHelper().getWritableDatabase().getVersion());
        assertEquals(1, count("TABLE_MESSAGE_READ"));

        IdentifyCodeBean code = new IdentifyCodeBean();
        code.setType(IdentifyCodeBean.IDENTIFY_CODE_TYPE_LOGIN);
        code.setCount(2);
        // insert returns an array of new row ids; the first one is this row's uniqueId.
        long id = db.identifyCodeDao().insert(code)[0];
        // Reads the raw columns to pin down the stored form: count is 2, and the login type
        // constant is stored as the text "1".
        try (Cursor cursor = db.query("SELECT count, type FROM TABLE_IDENTIFY_CODE WHERE uniqueId = ?", new Object[]{id})) {
            assertTrue(cursor.moveToFirst());
            assertEquals(2, cursor.getInt(0));
            assertEquals("1", cursor.getString(1));
        }
        db.userInfoDao().insert(new UserInfoBean());
        db.stepCountDao().insert(new StepCountBean());

        // clearAllTables must empty the step-count table added by the migration as well as the
        // three version-1 tables.
        db.clearAllTables();
        for (String table : new String[]{"TABLE_IDENTIFY_CODE", "TABLE_USER_BEAN", "TABLE_MESSAGE_READ", "TABLE_STEP_COUNT"}) {
            assertEquals(table, 0, count(table));
        }
    }

    @Test
    public void userInfoIsStoredReadUpdatedAndDeleted() {
        UserInfoDao dao = open().userInfoDao();
        // Cleared first because the database is shared, and another test may already have left a
        // user row.
        dao.deleteAll();
        UserInfoBean user = new UserInfoBean();
        user.setUserId("u1");
        user.setNickName("Tom");
        // The returned id is written back so that update and delete below can match this row by
        // its primary key.
        user.setUniqueId(dao.insert(user)[0]);

        List<UserInfoBean> all = dao.getAll();
        assertEquals(1, all.size());
        assertEquals(user.getUniqueId(), all.get(0).getUniqueId());
        assertEquals("Tom", all.get(0).getNickName());
        // A field that was never set is stored and read back as null.
        assertNull(all.get(0).getPhone());

        // getUserBean emits the row, and again once the row changes.
        TestSubscriber<UserInfoBean> beans = dao.getUserBean().test();
        beans.awaitCount(1);
        assertEquals("u1", beans.values().get(0).getUserId());
        user.setNickName("Jerry");
        // A return of 1 shows the row was found by its uniqueId; that change is what produces the
        // second emission awaited next.
        assertEquals(1, dao.update(user));
        beans.awaitCount(2);
        assertEquals("Jerry", beans.values().get(1).getNickName());
        // Disposed so the subscription does not outlive this test in the shared database.
        beans.dispose();

        assertEquals(1, dao.delete(user));
        assertTrue(dao.getAll().isEmpty());
    }

    @Test
    public void stepCountIsFoundByItsDate() {
        StepCountDao dao = open().stepCountDao();
        StepCountBean step = new StepCountBean();
        step.setCurDate("2024-05-01");
        step.setStep("3000");
        dao.insert(step);

        // A date with no row returns null, not an empty bean.
        assertEquals("3000", dao.getStepCount("2024-05-01").getStep());
        assertNull(dao.getStepCount("2024-05-02"));
    }
}
