package lorlelin;

import androidx.room.RoomDatabase;

import com.platform.tuhuahua.database.entity.UserInfoBean;

public class UserInfoDeleter extends EntityDeleteAdapter<UserInfoBean> {
    public final UserInfoDaoImpl dao;

    public UserInfoDeleter(UserInfoDaoImpl userInfoDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = userInfoDaoImpl;
    }

    @Override
    public String createQuery() {
        // Deletes by uniqueId only; the bean's other fields play no part.
        return "DELETE FROM `TABLE_USER_BEAN` WHERE `uniqueId` = ?";
    }

    @Override
    public void bind(BoundStatement statement, UserInfoBean userInfoBean) {
        // Index 1 binds the single ? placeholder in the query above.
        statement.bindValue(1, userInfoBean.getUniqueId());
    }
}
