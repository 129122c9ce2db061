/*
 * Room DAO for the user table: Room builds the insert, update and delete SQL from the entity, and
 * the annotated queries clear, list or watch the table.
 */
package lorlelin;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.platform.tuhuahua.database.entity.UserInfoBean;

import java.util.List;

import io.reactivex.Flowable;

@Dao
public interface UserInfoDao {

    /**
     * REPLACE removes a row whose key clashes and inserts the new one; the returned ids come in
     * argument order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insert(UserInfoBean... userInfoBeans);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(List<UserInfoBean> userInfoBeans);

    /**
     * Update and delete match rows by primary key and return how many rows changed, so a bean with
     * no matching row counts zero.
     */
    @Update
    int update(UserInfoBean... userInfoBeans);

    @Update
    int update(List<UserInfoBean> userInfoBeans);

    @Delete
    int delete(UserInfoBean... userInfoBeans);

    @Delete
    int delete(List<UserInfoBean> userInfoBeans);

    @Query("DELETE FROM TABLE_USER_BEAN")
    void deleteAll();

    @Query("SELECT * FROM TABLE_USER_BEAN")
    List<UserInfoBean> getAll();

    // Emits the first user row, and again each time the table changes.
    @Query("SELECT * FROM TABLE_USER_BEAN limit 1")
    Flowable<UserInfoBean> getUserBean();
}
