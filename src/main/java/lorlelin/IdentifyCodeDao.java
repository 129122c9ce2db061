/*
 * A Room DAO whose only operation inserts beans and returns their row IDs, replacing any rows that
 * conflict.
 */
package lorlelin;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.platform.tuhuahua.database.entity.IdentifyCodeBean;

@Dao
public interface IdentifyCodeDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insert(IdentifyCodeBean... identifyCodeBeans);
}
