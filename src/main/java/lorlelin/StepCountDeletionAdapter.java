/*
 * Room adapter that deletes a bean's row by its id; no field other than the id is ever bound.
 */
package lorlelin;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.platform.tuhuahua.database.entity.StepCountBean;

public class StepCountDeletionAdapter extends EntityDeletionOrUpdateAdapter<StepCountBean> {
    public final StepCountDaoImpl dao;

    public StepCountDeletionAdapter(StepCountDaoImpl stepCountDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = stepCountDaoImpl;
    }

    @Override
    public String createQuery() {
        // Deletes by id only.
        return "DELETE FROM `TABLE_STEP_COUNT` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, StepCountBean value) {
        // Index 1 is the only placeholder; an id that matches no row deletes nothing and adds 0 to
        // the DAO's count.
        statement.bindLong(1, value.getId());
    }
}
