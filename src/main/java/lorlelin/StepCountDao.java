/*
 * Room DAO for the rows of TABLE_STEP_COUNT, one StepCountBean per row; StepCountDaoImpl runs it
 * with the insertion, update and deletion adapters.
 */
package lorlelin;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.platform.tuhuahua.database.entity.StepCountBean;

import java.util.List;

@Dao
public interface StepCountDao {

    /**
     * REPLACE deletes a row that clashes on a key or unique column and inserts the new one; the
     * returned ids are the new row ids, one per bean, in order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insert(StepCountBean... stepCount);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(List<StepCountBean> stepCount);

    /**
     * Returns how many rows matched by id and were changed.
     */
    @Update
    int update(StepCountBean... stepCount);

    @Update
    int update(List<StepCountBean> stepCountBeans);

    @Delete
    int delete(StepCountBean... stepCount);

    @Delete
    int delete(List<StepCountBean> stepCountBeans);

    /**
     * Returns null when no row has that date; if several rows do, only one comes back.
     */
    @Query("SELECT * FROM TABLE_STEP_COUNT WHERE curDate = ?")
    StepCountBean getStepCount(String curDate);
}
