/*
 * Only holds the database it is given; with no queries declared it lists no type converters.
 */
package lorlelin;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

public final class MessageReadDaoImpl implements MessageReadDao {
  public final RoomDatabase __db;

  public MessageReadDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
