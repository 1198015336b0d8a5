/*
 * Inserts product_type rows and fetches the one flagged as default, converting between
 * ProductTypeEntity and the id, is_default and drawable_res_name columns. insert goes through a
 * statement adapter inside a transaction, and getDefault runs a fixed SELECT. Both run through
 * CoroutinesRoom.execute, which resumes the caller's Continuation with the rowid or the entity.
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

import alnelin.feirinha.model.room.entity.ProductTypeEntity;

import kotlin.coroutines.Continuation;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ProductTypeDao_Impl implements ProductTypeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ProductTypeEntity> __insertionAdapterOfProductTypeEntity;

  public ProductTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductTypeEntity = new EntityInsertionAdapter<ProductTypeEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite picks a fresh rowid. Any other id is
        // inserted as given, and a clash with an existing row aborts with an exception.
        return "INSERT OR ABORT INTO `product_type` (`id`,`is_default`,`drawable_res_name`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductTypeEntity value) {
        stmt.bindLong(1, value.getId());
        final int _tmp;
        // The boolean is stored as an integer, 1 for true and 0 for false. A stored 1 is what the
        // is_default = 1 filter in getDefault matches.
        _tmp = value.isDefault() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // A null drawable_res_name is written as SQL NULL rather than as a string.
        if (value.getDrawableResName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDrawableResName());
        }
      }
    };
  }

  @Override
  public Object insert(final ProductTypeEntity productType, Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfProductTypeEntity.insertAndReturnId(productType);
          // Marking success before endTransaction commits the insert. An exception skips this
          // step, and the insert is rolled back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getDefault(Continuation<? super ProductTypeEntity> continuation) {
    // Nothing here limits how many rows are flagged as default. When several are, only the first
    // row the cursor returns is used.
    final String _sql = "SELECT * FROM product_type WHERE is_default = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<ProductTypeEntity>() {
      @Override
      public ProductTypeEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
          final int _cursorIndexOfDrawableResName = CursorUtil.getColumnIndexOrThrow(_cursor, "drawable_res_name");
          final ProductTypeEntity _result;
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final boolean _tmpIsDefault;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
            // Any non-zero integer reads as true, so a stored 1 comes back as true.
            _tmpIsDefault = _tmp != 0;
            final String _tmpDrawableResName;
            if (_cursor.isNull(_cursorIndexOfDrawableResName)) {
              _tmpDrawableResName = null;
            } else {
              _tmpDrawableResName = _cursor.getString(_cursorIndexOfDrawableResName);
            }
            _result = new ProductTypeEntity(_tmpId,_tmpIsDefault,_tmpDrawableResName);
          } else {
            // When no row is flagged as default, the call completes with null.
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

  public static List<Class<?>> getRequiredConverters() {
    // Empty because the boolean is converted inline and every other column is an int or a String,
    // so no type converter class is needed.
    return Collections.emptyList();
  }
}
