/*
 * Room insertion adapter for UserInfoBean: createQuery supplies the insert SQL, and bind fills its
 * seven placeholders from one bean for each row inserted.
 */
package lorlelin;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.platform.tuhuahua.database.entity.UserInfoBean;

public class UserInfoInserter extends EntityInsertionAdapter<UserInfoBean> {
    public final UserInfoDaoImpl dao;

    public UserInfoInserter(UserInfoDaoImpl userInfoDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = userInfoDaoImpl;
    }

    @Override
    public String createQuery() {
        // A uniqueId of 0 becomes NULL, so a new bean gets the next key.
        return "INSERT OR REPLACE INTO `TABLE_USER_BEAN` (`uniqueId`,`userId`,`image`,`nickName`,`token`,`phone`,`randomSeq`) "
                + "VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, UserInfoBean value) {
        // The bind order must match the column list, 1 uniqueId to 7 randomSeq; a shifted index
        // would write a field into the wrong column.
        statement.bindLong(1, value.getUniqueId());
        // Text goes through UserInfoUpdater's helper, so a null field is stored as SQL NULL in
        // both insert and update.
        UserInfoUpdater.bindText(statement, 2, value.getUserId());
        UserInfoUpdater.bindText(statement, 3, value.getImage());
        UserInfoUpdater.bindText(statement, 4, value.getNickName());
        UserInfoUpdater.bindText(statement, 5, value.getToken());
        UserInfoUpdater.bindText(statement, 6, value.getPhone());
        UserInfoUpdater.bindText(statement, 7, value.getRandomSeq());
    }
}
