/*
 * Room adapter that writes a StepCountBean as a new row or a replacing one; the REPLACE inserts of
 * StepCountDao run through it.
 */
package lorlelin;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.platform.tuhuahua.database.entity.StepCountBean;

public class StepCountInsertionAdapter extends EntityInsertionAdapter<StepCountBean> {
    public final StepCountDaoImpl dao;

    public StepCountInsertionAdapter(StepCountDaoImpl stepCountDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = stepCountDaoImpl;
    }

    @Override
    public String createQuery() {
        // An id of 0 becomes NULL, so a new bean gets the next key.
        return "INSERT OR REPLACE INTO `TABLE_STEP_COUNT` (`id`,`curDate`,`step`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, StepCountBean value) {
        // Bound as a long, so an id of 0 reaches nullif and becomes NULL, while any other id, such
        // as 7, replaces row 7 if it exists.
        statement.bindLong(1, value.getId());
        // Shares bindText with StepCountUpdateAdapter, so inserts and updates store a null text
        // the same way.
        StepCountUpdateAdapter.bindText(statement, 2, value.getCurDate());
        StepCountUpdateAdapter.bindText(statement, 3, value.getStep());
    }
}
