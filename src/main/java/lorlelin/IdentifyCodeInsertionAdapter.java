/*
 * Room insertion adapter that writes IdentifyCodeBean rows into TABLE_IDENTIFY_CODE. Room prepares
 * the statement from createQuery, then calls bind once per entity to fill the five placeholders.
 * The adapter also keeps the DAO it serves in a final field.
 */
package lorlelin;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.platform.tuhuahua.database.entity.IdentifyCodeBean;

public class IdentifyCodeInsertionAdapter extends EntityInsertionAdapter<IdentifyCodeBean> {
    public IdentifyCodeInsertionAdapter(IdentifyCodeDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // OR REPLACE overwrites a conflicting row instead of failing. nullif makes a bean whose
        // uniqueId is 0 bind NULL for that column.
        return "INSERT OR REPLACE INTO `TABLE_IDENTIFY_CODE` (`uniqueId`,`time`,`count`,`desc`,`type`) "
                + "VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, IdentifyCodeBean value) {
        // Indexes 1 to 5 follow the column order in createQuery. The nullable strings desc and
        // type bind NULL explicitly rather than passing null to bindString.
        statement.bindLong(1, value.getUniqueId());
        statement.bindLong(2, value.getTime());
        statement.bindLong(3, value.getCount());
        if (value.getDesc() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.getDesc());
        }
        if (value.getType() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.getType());
        }
    }

    public final IdentifyCodeDaoImpl dao;
}
