/*
 * A Room SharedSQLiteStatement that compiles the delete-all SQL once and reuses it, so repeated
 * clears skip recompiling.
 */
package lorlelin;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class UserInfoDeleteAllStatement extends SharedSQLiteStatement {
    public final UserInfoDaoImpl dao;

    public UserInfoDeleteAllStatement(UserInfoDaoImpl userInfoDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = userInfoDaoImpl;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM TABLE_USER_BEAN";
    }
}
