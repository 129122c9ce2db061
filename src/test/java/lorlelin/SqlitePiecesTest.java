/*
 * Exercises FrameworkSqliteOpenHelper's create, upgrade and open callbacks across two helpers on
 * the same database name, and SimpleSqliteQuery's argument count and binding. Recorder logs each
 * callback so the order can be compared; the second helper must find version 1 on disk and upgrade
 * it to 2.
 */
package lorlelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SqlitePiecesTest {

    /**
     * Logs callback names in call order; onCreate also makes table t, which the insert and the
     * later query rely on.
     */
    static class Recorder extends SupportSQLiteOpenHelper.Callback {
        final List<String> calls = new ArrayList<>();

        Recorder(int version) {
            super(version);
        }

        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            calls.add("create");
            db.execSQL("CREATE TABLE t (a INTEGER, b REAL, c TEXT)");
        }

        @Override
        public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
            calls.add("upgrade " + oldVersion + "->" + newVersion);
        }

        @Override
        public void onOpen(SupportSQLiteDatabase db) {
            calls.add("open");
        }
    }

    @Test
    public void openHelperCreatesUpgradesAndOpensOnce() {
        Recorder first = new Recorder(1);
        FrameworkSqliteOpenHelper helper = new FrameworkSqliteOpenHelper(RuntimeEnvironment.getApplication(), "pieces.db", first);
        helper.getWritableDatabase().execSQL("INSERT INTO t VALUES (1, 1.5, 'x')");
        // Closes the first helper so the second one opens the file afresh and sees version 1.
        helper.close();
        // A new file gets onCreate then onOpen, with no upgrade.
        assertEquals(List.of("create", "open"), first.calls);

        Recorder second = new Recorder(2);
        FrameworkSqliteOpenHelper again = new FrameworkSqliteOpenHelper(RuntimeEnvironment.getApplication(), "pieces.db", second);
        SupportSQLiteDatabase db = again.getWritableDatabase();
        // The file is at version 1 and the callback asks for 2, so upgrade runs instead of create;
        // onUpgrade changes nothing, leaving table t and its row in place.
        assertEquals(List.of("upgrade 1->2", "open"), second.calls);

        // true binds as 1 and 1.5f as a double; both must match the stored row.
        try (Cursor cursor = db.query(new SimpleSqliteQuery("SELECT c FROM t WHERE a = ? AND b = ? AND c = ?",
                new Object[]{true, 1.5f, "x"}))) {
            assertEquals(1, cursor.getCount());
        }
        again.close();
    }

    @Test
    public void simpleSqliteQueryRefusesUnsupportedArguments() {
        // A Character is not bindable, but construction accepts it; the check happens only in
        // bindTo.
        SimpleSqliteQuery query = new SimpleSqliteQuery("SELECT ?", new Object[]{'c'});
        assertEquals(1, query.getArgCount());
        // With no argument array the count is 0.
        assertEquals(0, new SimpleSqliteQuery("SELECT 1").getArgCount());
        try {
            // Fails on the argument before the null statement is ever used; the message counts
            // arguments from 1, like SQLite's bind indexes.
            query.bindTo(null);
            fail("a Character cannot be bound");
        } catch (IllegalArgumentException expected) {
            assertEquals(true, expected.getMessage().contains("at index 1"));
        }
    }
}
