/*
 * It queries through the DAO's database, copies the first cursor row's columns onto a fresh
 * UserInfoBean by column name, and closes the cursor before returning; the same statement object
 * serves every run.
 */
package lorlelin;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.platform.tuhuahua.database.entity.UserInfoBean;

import java.util.concurrent.Callable;

/**
 * Runs getUserBean's query each time the Flowable asks: the first row as a bean, or null when the
 * table is empty (the Flowable then emits nothing).
 */
public class UserBeanCallable implements Callable<UserInfoBean> {
    public final UserInfoDaoImpl dao;

    public final RoomSQLiteQuery statement;

    public UserBeanCallable(UserInfoDaoImpl userInfoDaoImpl, RoomSQLiteQuery statement) {
        this.dao = userInfoDaoImpl;
        this.statement = statement;
    }

    @Override
    public UserInfoBean call() {
        final Cursor _cursor = DBUtil.query(dao.__db, statement, false, null);
        try {
            // moveToFirst fails on an empty result; when there are several rows, only the first is
            // read.
            if (!_cursor.moveToFirst()) {
                return null;
            }
            final UserInfoBean _result = new UserInfoBean();
            // Columns are looked up by name, so their order in the table doesn't matter, and a
            // missing column throws instead of reading the wrong one.
            _result.setUniqueId(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId")));
            _result.setUserId(text(_cursor, "userId"));
            _result.setImage(text(_cursor, "image"));
            _result.setNickName(text(_cursor, "nickName"));
            _result.setToken(text(_cursor, "token"));
            _result.setPhone(text(_cursor, "phone"));
            _result.setRandomSeq(text(_cursor, "randomSeq"));
            return _result;
        } finally {
            _cursor.close();
        }
    }

    // SQL NULL stays null.
    private static String text(Cursor cursor, String column) {
        final int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    // The query is kept for every re-run, and goes back to the pool once the Flowable is gone.
    @Override
    protected void finalize() {
        statement.release();
    }
}
