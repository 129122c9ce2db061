/*
 * Creates only the step-count table when upgrading over the versions given to the constructor; IF
 * NOT EXISTS makes the step harmless if the table already exists.
 */
package lorlelin;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Version 2 added the step-count table; the other three tables are the same in both versions.
 */
public class LocalDatabaseMigration extends Migration {

    public LocalDatabaseMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // The same statement OpenHelperDelegate creates the table with, so validation passes.
        database.execSQL("CREATE TABLE IF NOT EXISTS `TABLE_STEP_COUNT` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `curDate` TEXT, `step` TEXT)");
    }
}
