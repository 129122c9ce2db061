/*
 * Room adapter for updates: it rewrites every column of the row whose id equals the bean's id, and
 * it holds bindText, which the insertion adapter also uses.
 */
package lorlelin;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.platform.tuhuahua.database.entity.StepCountBean;

public class StepCountUpdateAdapter extends EntityDeletionOrUpdateAdapter<StepCountBean> {
    public final StepCountDaoImpl dao;

    public StepCountUpdateAdapter(StepCountDaoImpl stepCountDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = stepCountDaoImpl;
    }

    @Override
    public String createQuery() {
        // OR ABORT: a constraint clash stops this statement with an error and leaves the row as it
        // was, instead of replacing anything.
        return "UPDATE OR ABORT `TABLE_STEP_COUNT` SET `id` = ?,`curDate` = ?,`step` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, StepCountBean value) {
        // Placeholder 1 gets the same id as placeholder 4, so the key never changes here.
        statement.bindLong(1, value.getId());
        bindText(statement, 2, value.getCurDate());
        bindText(statement, 3, value.getStep());
        // The row to change is found by its key.
        statement.bindLong(4, value.getId());
    }

    // A null text is bound as SQL NULL.
    static void bindText(SupportSQLiteStatement statement, int index, String text) {
        if (text == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, text);
        }
    }
}
