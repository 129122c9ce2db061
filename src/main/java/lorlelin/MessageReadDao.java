package lorlelin;

import androidx.room.Dao;

/**
 * The DAO of TABLE_MESSAGE_READ. The app declares no query on it yet.
 */
@Dao
public interface MessageReadDao {
}
