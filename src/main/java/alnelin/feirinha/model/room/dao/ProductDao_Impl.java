/*
 * Reads and writes rows of the product table (id, name, id_type) as ProductEntity objects through
 * Room. The constructor builds two statement adapters on one RoomDatabase: inserts go through the
 * insertion adapter and updates through the update adapter, each inside its own transaction. Every
 * method hands its work to CoroutinesRoom.execute together with the caller's Continuation, passing
 * true for writes and false for reads. Queries copy each row's three columns into a new
 * ProductEntity.
 */
package alnelin.feirinha.model.room.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import alnelin.feirinha.model.room.entity.ProductEntity;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ProductDao_Impl implements ProductDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ProductEntity> __insertionAdapterOfProductEntity;

  private final EntityDeletionOrUpdateAdapter<ProductEntity> __updateAdapterOfProductEntity;

  public ProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductEntity = new EntityInsertionAdapter<ProductEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns a new rowid. An entity with id 0
        // gets the next free id, while an entity with id 7 is inserted as 7. OR ABORT makes a
        // constraint clash, such as an id that already exists, fail with an exception.
        return "INSERT OR ABORT INTO `product` (`id`,`name`,`id_type`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getName());
        stmt.bindLong(3, value.getIdType());
      }
    };
    this.__updateAdapterOfProductEntity = new EntityDeletionOrUpdateAdapter<ProductEntity>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice, as the new value and as the WHERE key, so the row keeps its id. A
        // product whose id matches no row changes nothing.
        return "UPDATE OR ABORT `product` SET `id` = ?,`name` = ?,`id_type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getName());
        stmt.bindLong(3, value.getIdType());
        stmt.bindLong(4, value.getId());
      }
    };
  }

  @Override
  public Object insert(final ProductEntity[] products, Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // All products in the array share one transaction. If any insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch, so
        // either every row is added or none is.
        __db.beginTransaction();
        try {
          // Returns the new row ids in the array's order. An empty array yields an empty list.
          List<Long> _result = __insertionAdapterOfProductEntity.insertAndReturnIdsList(products);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final ProductEntity product, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed, which is 1 for a matching id and 0
          // otherwise. That count becomes the result.
          _total +=__updateAdapterOfProductEntity.handle(product);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAll(Continuation<? super List<ProductEntity>> continuation) {
    final String _sql = "SELECT * FROM product";
    // The query object comes from Room's pool and must be released after use. The finally block
    // below releases it and also closes the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<ProductEntity>>() {
      @Override
      public List<ProductEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop. A missing column throws
          // instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIdType = CursorUtil.getColumnIndexOrThrow(_cursor, "id_type");
          // The list is sized to the row count up front. An empty table gives an empty list, never
          // null.
          final List<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProductEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpIdType;
            _tmpIdType = _cursor.getInt(_cursorIndexOfIdType);
            _item = new ProductEntity(_tmpId,_tmpName,_tmpIdType);
            _result.add(_item);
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
  public Object getByName(final String name, Continuation<? super ProductEntity> continuation) {
    // No wildcards are added around name, but any % or _ inside name still acts as a pattern.
    // SQLite's LIKE also ignores case for ASCII letters, so "Milk" matches a stored "milk".
    final String _sql = "SELECT * FROM product WHERE name LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, name);
    return CoroutinesRoom.execute(__db, false, new Callable<ProductEntity>() {
      @Override
      public ProductEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIdType = CursorUtil.getColumnIndexOrThrow(_cursor, "id_type");
          final ProductEntity _result;
          // Only the first matching row is used and any other matches are ignored. If nothing
          // matches, the call completes with null.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpIdType;
            _tmpIdType = _cursor.getInt(_cursorIndexOfIdType);
            _result = new ProductEntity(_tmpId,_tmpName,_tmpIdType);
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

  public static List<Class<?>> getRequiredConverters() {
    // Empty because every column maps directly to an int or a String, so no type converter is
    // needed.
    return Collections.emptyList();
  }
}
