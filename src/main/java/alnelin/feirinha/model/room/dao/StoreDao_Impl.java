/*
 * Reads and writes store rows in the database given to the constructor. Inserts run as one
 * transaction through a reusable insertion adapter. Three queries map the id and name columns into
 * StoreEntity objects, returning either the first matching row (or null) or a list. The row named
 * none gets special handling: getDefault fetches it, while the search by part of a name leaves it
 * out. Each operation hands a Callable to CoroutinesRoom.execute, which runs it off the calling
 * thread and resumes the continuation.
 */
package alnelin.feirinha.model.room.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import alnelin.feirinha.model.room.entity.StoreEntity;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class StoreDao_Impl implements StoreDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StoreEntity> __insertionAdapterOfStoreEntity;

  public StoreDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStoreEntity = new EntityInsertionAdapter<StoreEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity built with id 0 does not write 0 into
        // the id column; any other id is written as given, and a conflicting one aborts the
        // statement.
        return "INSERT OR ABORT INTO `store` (`id`,`name`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoreEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getName());
      }
    };
  }

  @Override
  public Object insert(final StoreEntity[] stores, Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // The whole array is inserted in one transaction. A failure on any row skips
        // setTransactionSuccessful, so endTransaction rolls back every row of the batch; on
        // success the ids follow the input order.
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfStoreEntity.insertAndReturnIdsList(stores);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getDefault(Continuation<? super StoreEntity> continuation) {
    // With no wildcards, LIKE matches names equal to none in any ASCII case, such as None or NONE;
    // if several rows match, only the first one returned is used.
    final String _sql = "SELECT * FROM store WHERE name LIKE 'none'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<StoreEntity>() {
      @Override
      public StoreEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final StoreEntity _result;
          // moveToFirst is false on an empty cursor, so a missing row gives the caller null rather
          // than an exception.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result = new StoreEntity(_tmpId,_tmpName);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getByName(final String name, Continuation<? super StoreEntity> continuation) {
    // The name is bound as a LIKE pattern, so % and _ inside it act as wildcards and ASCII case is
    // ignored. With several matches the first row wins; with none the result is null.
    final String _sql = "SELECT * FROM store WHERE name LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, name);
    return CoroutinesRoom.execute(__db, false, new Callable<StoreEntity>() {
      @Override
      public StoreEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final StoreEntity _result;
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result = new StoreEntity(_tmpId,_tmpName);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getStoresByPartOfName(final String part,
      Continuation<? super List<StoreEntity>> continuation) {
    // GLOB is case-sensitive and only lower(name) is compared, so part must already be lowercase:
    // "ban" matches Banana, but "Ban" matches nothing. The * on each side lets part match anywhere
    // in the name, and *, ? or [ inside part act as glob patterns. An empty part matches every
    // store except those whose lowercased name is none.
    final String _sql = "SELECT * FROM store WHERE lower(name) GLOB '*' || ? || '*'\n"
            + "                     AND lower(name) != 'none'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, part);
    return CoroutinesRoom.execute(__db, false, new Callable<List<StoreEntity>>() {
      @Override
      public List<StoreEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // Presized to the row count. Rows come in whatever order SQLite returns them, since the
          // query has no ORDER BY.
          final List<StoreEntity> _result = new ArrayList<StoreEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StoreEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item = new StoreEntity(_tmpId,_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Released only after the cursor is closed, on every path, so the pooled statement goes
          // back to the pool exactly once.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
