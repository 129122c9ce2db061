/*
 * A Room deletion adapter for UserInfoBean rows. Its SQL deletes the row whose uniqueId matches,
 * and bind fills the single placeholder from the bean.
 */
package lorlelin;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.platform.tuhuahua.database.entity.UserInfoBean;

public class UserInfoDeleter extends EntityDeletionOrUpdateAdapter<UserInfoBean> {
    public final UserInfoDaoImpl dao;

    /**
     * The database is passed to the superclass, which prepares the statement built from
     * createQuery.
     */
    public UserInfoDeleter(UserInfoDaoImpl userInfoDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = userInfoDaoImpl;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `TABLE_USER_BEAN` WHERE `uniqueId` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, UserInfoBean userInfoBean) {
        // SQLite placeholder indices start at 1, and the unique id is bound as a long to match the
        // uniqueId column.
        statement.bindLong(1, userInfoBean.getUniqueId());
    }
}
