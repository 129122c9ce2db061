/*
 * Room data-access implementation for the TABLE_USER_BEAN table. It is built on one RoomDatabase
 * and four helpers created in the constructor: an inserter, a deleter, an updater and a shared
 * delete-all statement. Every write runs inside its own transaction that commits only once
 * setTransactionSuccessful is reached, so an exception rolls back the whole batch. getAll reads
 * all rows synchronously into UserInfoBean objects. getUserBean returns a Flowable that Room runs
 * again whenever the table changes.
 */
package lorlelin;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.platform.tuhuahua.database.entity.UserInfoBean;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserInfoDaoImpl implements UserInfoDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<UserInfoBean> __insertionAdapterOfUserInfoBean;

  public final EntityDeletionOrUpdateAdapter<UserInfoBean> __deletionAdapterOfUserInfoBean;

  public final EntityDeletionOrUpdateAdapter<UserInfoBean> __updateAdapterOfUserInfoBean;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Each helper receives this DAO and the database. All four fields are final and set here, so
  // every method below can use them without null checks.
  public UserInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserInfoBean = new UserInfoInserter(this, __db);
    this.__deletionAdapterOfUserInfoBean = new UserInfoDeleter(this, __db);
    this.__updateAdapterOfUserInfoBean = new UserInfoUpdater(this, __db);
    this.__preparedStmtOfDeleteAll = new UserInfoDeleteAllStatement(this, __db);
  }

  @Override
  public void deleteAll() {
    // Room's guard against blocking database calls from inside a suspending transaction; every
    // blocking method in this class makes this check first.
    this.__db.assertNotSuspendingTransaction();
    // The compiled statement is shared and reused. The finally block returns it with release even
    // when execution throws, so later calls can acquire it again.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran; after an exception the delete
      // is rolled back.
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<UserInfoBean> getAll() {
    final String _sql = "SELECT * FROM TABLE_USER_BEAN";
    // The query takes zero bind arguments. This pooled object is released in the finally block,
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    // The cursor is read directly rather than copied first, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // instead of reading from the wrong position.
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfRandomSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "randomSeq");
      // Capacity comes from the row count; an empty table yields an empty list, not null.
      final List<UserInfoBean> _result = new ArrayList<UserInfoBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserInfoBean _item;
        _item = new UserInfoBean();
        final long _tmpUniqueId;
        // uniqueId is read as a primitive long with no NULL check, unlike the string columns
        // below.
        _tmpUniqueId = _cursor.getLong(_cursorIndexOfUniqueId);
        _item.setUniqueId(_tmpUniqueId);
        final String _tmpUserId;
        // Each string column is tested for SQL NULL first, so a NULL value becomes a null field on
        // the bean.
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item.setImage(_tmpImage);
        final String _tmpNickName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        }
        _item.setNickName(_tmpNickName);
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        _item.setToken(_tmpToken);
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        _item.setPhone(_tmpPhone);
        final String _tmpRandomSeq;
        if (_cursor.isNull(_cursorIndexOfRandomSeq)) {
          _tmpRandomSeq = null;
        } else {
          _tmpRandomSeq = _cursor.getString(_cursorIndexOfRandomSeq);
        }
        _item.setRandomSeq(_tmpRandomSeq);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<UserInfoBean> getUserBean() {
    // There is no ORDER BY, so when several rows exist, which one is emitted depends on SQLite's
    // scan order.
    final String _sql = "SELECT * FROM TABLE_USER_BEAN limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query is acquired here but run by the callable each time the Flowable reads. Listing
    // TABLE_USER_BEAN makes any write to that table trigger a fresh read.
    return RxRoom.createFlowable(__db, false, new String[] {"TABLE_USER_BEAN"}, new UserBeanCallable(this, _statement));
  }

  @Override
  public int delete(final UserInfoBean... userInfoBeans) {
    int _total = 0;
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // handleMultiple returns the number of rows affected; a bean that matches no row adds 0, so
      // the total can be smaller than the argument count.
      _total += this.__deletionAdapterOfUserInfoBean.handleMultiple(userInfoBeans);
      this.__db.setTransactionSuccessful();
      return _total;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public long[] insert(final UserInfoBean... userInfoBeans) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Returns one row id per bean, in argument order; all rows commit or roll back together.
      final long[] _result = this.__insertionAdapterOfUserInfoBean.insertAndReturnIdsArray(userInfoBeans);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public int update(final UserInfoBean... userInfoBeans) {
    int _total = 0;
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Returns the number of rows changed; beans that match no existing row are counted as 0.
      _total += this.__updateAdapterOfUserInfoBean.handleMultiple(userInfoBeans);
      this.__db.setTransactionSuccessful();
      return _total;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public int delete(final List<UserInfoBean> userInfoBeans) {
    int _total = 0;
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // List form of the varargs delete, with the same transaction and counting rules.
      _total += this.__deletionAdapterOfUserInfoBean.handleMultiple(userInfoBeans);
      this.__db.setTransactionSuccessful();
      return _total;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<UserInfoBean> userInfoBeans) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // List form of insert; the ids come back boxed, in the same order as the input list.
      final List<Long> _result = this.__insertionAdapterOfUserInfoBean.insertAndReturnIdsList(userInfoBeans);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public int update(final List<UserInfoBean> userInfoBeans) {
    int _total = 0;
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // List form of the varargs update, with the same transaction and counting rules.
      _total += this.__updateAdapterOfUserInfoBean.handleMultiple(userInfoBeans);
      this.__db.setTransactionSuccessful();
      return _total;
    } finally {
      this.__db.endTransaction();
    }
  }

  // This DAO uses no type converters, so the list is always empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
