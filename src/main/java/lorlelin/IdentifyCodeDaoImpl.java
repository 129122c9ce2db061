/*
 * Implements IdentifyCodeDao over a RoomDatabase: insert runs the insertion adapter inside one
 * transaction and returns one row ID per bean, in argument order.
 */
package lorlelin;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.platform.tuhuahua.database.entity.IdentifyCodeBean;

import java.util.Collections;
import java.util.List;

public final class IdentifyCodeDaoImpl implements IdentifyCodeDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<IdentifyCodeBean> __insertionAdapterOfIdentifyCodeBean;

  public IdentifyCodeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIdentifyCodeBean = new IdentifyCodeInsertionAdapter(this, __db);
  }

  @Override
  public long[] insert(final IdentifyCodeBean... identifyCodeBeans) {
    // Fails fast when called inside a suspending transaction, where this blocking call must not
    // run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfIdentifyCodeBean.insertAndReturnIdsArray(identifyCodeBeans);
      // Without this mark, endTransaction rolls everything back, so an exception from any bean's
      // insert undoes the whole batch.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
