/*
 * Room update adapter for UserInfoBean: every column of the row with the bean's key is overwritten
 * with the bean's values, nulls included.
 */
package lorlelin;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.platform.tuhuahua.database.entity.UserInfoBean;

public class UserInfoUpdater extends EntityDeletionOrUpdateAdapter<UserInfoBean> {
    public final UserInfoDaoImpl dao;

    public UserInfoUpdater(UserInfoDaoImpl userInfoDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = userInfoDaoImpl;
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint clash fail this statement and roll back its change instead
        // of replacing another row.
        return "UPDATE OR ABORT `TABLE_USER_BEAN` SET `uniqueId` = ?,`userId` = ?,`image` = ?,`nickName` = ?,"
                + "`token` = ?,`phone` = ?,`randomSeq` = ? WHERE `uniqueId` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, UserInfoBean value) {
        // uniqueId is bound both as the new value and as the WHERE key, so the key itself never
        // changes; a bean whose key has no row updates nothing.
        statement.bindLong(1, value.getUniqueId());
        bindText(statement, 2, value.getUserId());
        bindText(statement, 3, value.getImage());
        bindText(statement, 4, value.getNickName());
        bindText(statement, 5, value.getToken());
        bindText(statement, 6, value.getPhone());
        bindText(statement, 7, value.getRandomSeq());
        // The row to change is found by its key.
        statement.bindLong(8, value.getUniqueId());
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
