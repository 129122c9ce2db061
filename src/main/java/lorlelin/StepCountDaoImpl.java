/*
 * Implements the step-count DAO over a RoomDatabase. It offers a single-row lookup by date, built
 * from a pooled RoomSQLiteQuery and a cursor. It also offers insert, update and delete for varargs
 * or lists, each handed to one of three entity adapters that are created once in the constructor
 * and shared by every call.
 */
package lorlelin;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.platform.tuhuahua.database.entity.StepCountBean;

import java.util.Collections;
import java.util.List;

/**
 * Each write runs its adapter call between beginTransaction() and endTransaction().
 * setTransactionSuccessful() is reached only when that call returns normally, and
 * endTransaction() runs in finally either way.
 */
public final class StepCountDaoImpl implements StepCountDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<StepCountBean> __insertionAdapterOfStepCountBean;

  public final EntityDeletionOrUpdateAdapter<StepCountBean> __deletionAdapterOfStepCountBean;

  public final EntityDeletionOrUpdateAdapter<StepCountBean> __updateAdapterOfStepCountBean;

  public StepCountDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStepCountBean = new StepCountInsertionAdapter(this, __db);
    this.__deletionAdapterOfStepCountBean = new StepCountDeletionAdapter(this, __db);
    this.__updateAdapterOfStepCountBean = new StepCountUpdateAdapter(this, __db);
  }

  @Override
  public StepCountBean getStepCount(String curDate) {
    final String _sql = "SELECT * FROM TABLE_STEP_COUNT WHERE curDate = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null date binds SQL NULL. Since curDate = NULL is never true in SQL, a null argument
    // yields no row and a null result.
    if (curDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curDate);
    }
    // Room's check that this blocking call is not made inside a suspending transaction; every
    // method here runs it before touching the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved by name once, before reading, and getColumnIndexOrThrow fails
      // fast if the result lacks any of the three columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCurDate = CursorUtil.getColumnIndexOrThrow(_cursor, "curDate");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final StepCountBean _result;
      // Only the first row is read. If several rows share the date, the rest are ignored, and with
      // no rows the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new StepCountBean();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        final String _tmpCurDate;
        // Nullable text columns are checked with isNull, so a stored NULL becomes a Java null on
        // the bean.
        if (_cursor.isNull(_cursorIndexOfCurDate)) {
          _tmpCurDate = null;
        } else {
          _tmpCurDate = _cursor.getString(_cursorIndexOfCurDate);
        }
        _result.setCurDate(_tmpCurDate);
        final String _tmpStep;
        if (_cursor.isNull(_cursorIndexOfStep)) {
          _tmpStep = null;
        } else {
          _tmpStep = _cursor.getString(_cursorIndexOfStep);
        }
        _result.setStep(_tmpStep);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released back to Room's query pool even when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int delete(StepCountBean... stepCount) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple returns the number of rows affected, so deleting beans that have no
      // matching row adds 0.
      _total +=__deletionAdapterOfStepCountBean.handleMultiple(stepCount);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insert(StepCountBean... stepCount) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row ids in the same order as the input beans.
      long[] _result = __insertionAdapterOfStepCountBean.insertAndReturnIdsArray(stepCount);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(StepCountBean... stepCount) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfStepCountBean.handleMultiple(stepCount);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(List<StepCountBean> stepCountBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _result = __deletionAdapterOfStepCountBean.handleMultiple(stepCountBeans);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(List<StepCountBean> stepCount) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfStepCountBean.insertAndReturnIdsList(stepCount);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(List<StepCountBean> stepCountBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _result = __updateAdapterOfStepCountBean.handleMultiple(stepCountBeans);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * This DAO declares no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
