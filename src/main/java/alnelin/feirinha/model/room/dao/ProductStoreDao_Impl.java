/*
 * Stores and looks up product_store rows that link a product id to a store id, mapping them to
 * ProductStoreEntity, whose two ids live in an embedded IdProductStore. insert runs the insertion
 * adapter in a transaction through CoroutinesRoom.execute and yields the new rowid. exists runs a
 * two-parameter SELECT and yields the first matching row or null. Both resume the caller through
 * the Continuation.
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

import alnelin.feirinha.model.room.entity.IdProductStore;
import alnelin.feirinha.model.room.entity.ProductStoreEntity;

import kotlin.coroutines.Continuation;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ProductStoreDao_Impl implements ProductStoreDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ProductStoreEntity> __insertionAdapterOfProductStoreEntity;

  public ProductStoreDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductStoreEntity = new EntityInsertionAdapter<ProductStoreEntity>(__db) {
      @Override
      public String createQuery() {
        // No nullif is applied here, so both ids are written exactly as given. Under OR ABORT, a
        // row that breaks a table constraint throws and inserts nothing.
        return "INSERT OR ABORT INTO `product_store` (`id_product`,`id_store`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductStoreEntity value) {
        final IdProductStore _tmpIdProductStore = value.getIdProductStore();
        // A null key object writes NULL into both columns.
        if (_tmpIdProductStore != null) {
          stmt.bindLong(1, _tmpIdProductStore.getIdProduct());
          stmt.bindLong(2, _tmpIdProductStore.getIdStore());
        } else {
          stmt.bindNull(1);
          stmt.bindNull(2);
        }
      }
    };
  }

  @Override
  public Object insert(final ProductStoreEntity productStore, Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The rowid comes back through the Continuation. If the insert throws,
          // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
          long _result = __insertionAdapterOfProductStoreEntity.insertAndReturnId(productStore);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object exists(final int idProduct, final int idStore,
      Continuation<? super ProductStoreEntity> continuation) {
    // Both ids must match. For example, exists(4, 9) finds only a row with id_product 4 and
    // id_store 9.
    final String _sql = "SELECT * FROM product_store WHERE id_product = ? AND id_store = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idProduct);
    _argIndex = 2;
    _statement.bindLong(_argIndex, idStore);
    return CoroutinesRoom.execute(__db, false, new Callable<ProductStoreEntity>() {
      @Override
      public ProductStoreEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "id_product");
          final int _cursorIndexOfIdStore = CursorUtil.getColumnIndexOrThrow(_cursor, "id_store");
          final ProductStoreEntity _result;
          // Only the first row is read. No matching row yields null, which is how a caller can
          // tell that the pair is absent.
          if(_cursor.moveToFirst()) {
            final IdProductStore _tmpIdProductStore;
            // The key object is built when at least one of the two columns is non-null. It is left
            // null only when both are NULL, which matches how insert writes a null key.
            if (!_cursor.isNull(_cursorIndexOfIdProduct) || !_cursor.isNull(_cursorIndexOfIdStore)) {
              final int _tmpIdProduct;
              _tmpIdProduct = _cursor.getInt(_cursorIndexOfIdProduct);
              final int _tmpIdStore;
              _tmpIdStore = _cursor.getInt(_cursorIndexOfIdStore);
              _tmpIdProductStore = new IdProductStore(_tmpIdProduct, _tmpIdStore);
            } else {
              _tmpIdProductStore = null;
            }
            _result = new ProductStoreEntity(_tmpIdProductStore);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Releasing returns the query to Room's pool. Doing this in finally also covers an
          // exception thrown while reading the cursor.
          _statement.release();
        }
      }
    }, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
