/*
 * Room data access for the feirinha_product_store table, whose rows are keyed by id_feirinha
 * together with the IdProductStore pair (id_product, id_store). The constructor builds reusable
 * statement adapters on one shared RoomDatabase. Each public method wraps its work in a Callable
 * for CoroutinesRoom.execute, which runs it for a suspending caller and delivers the result
 * through the Continuation. Writes pass true for the transaction flag and also begin and end a
 * transaction themselves, committing only when setTransactionSuccessful is reached; getById passes
 * false. The entity's nested IdProductStore is flattened into two columns on write and rebuilt
 * from them on read.
 */
package alnelin.feirinha.model.room.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import alnelin.feirinha.model.room.entity.FeirinhaProductStoreEntity;
import alnelin.feirinha.model.room.entity.IdProductStore;

import kotlin.coroutines.Continuation;

import java.util.concurrent.Callable;

public final class FeirinhaProductStoreDao_Impl implements FeirinhaProductStoreDao {
  /**
   * Shared by every adapter and query, so all of them see the same connection and transaction
   * state.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FeirinhaProductStoreEntity> __insertionAdapterOfFeirinhaProductStoreEntity;

  private final EntityDeletionOrUpdateAdapter<FeirinhaProductStoreEntity> __deletionAdapterOfFeirinhaProductStoreEntity;

  private final EntityDeletionOrUpdateAdapter<FeirinhaProductStoreEntity> __updateAdapterOfFeirinhaProductStoreEntity;

  /**
   * A single compiled statement reused across calls. Each use must be paired with acquire and
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByIdFeirinhaIdProduct;

  public FeirinhaProductStoreDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFeirinhaProductStoreEntity = new EntityInsertionAdapter<FeirinhaProductStoreEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholder order must match the bind indices below: 1 is id_feirinha, and 7 and 8 are
        // the product and store ids. Under OR ABORT, a constraint conflict aborts the statement
        // and the error reaches the caller.
        return "INSERT OR ABORT INTO `feirinha_product_store` (`id_feirinha`,`price`,`is_marked`,`date_created`,`date_updated`,`quantity`,`id_product`,`id_store`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeirinhaProductStoreEntity value) {
        stmt.bindLong(1, value.getIdFeirinha());
        stmt.bindDouble(2, value.getPrice());
        final int _tmp;
        // Booleans are stored as the integers 1 and 0. getById reads any nonzero value back as
        // true.
        _tmp = value.isMarked() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.getDateCreated());
        stmt.bindLong(5, value.getDateUpdated());
        stmt.bindDouble(6, value.getQuantity());
        final IdProductStore _tmpIdProductStore = value.getIdProductStore();
        // When the entity has no IdProductStore, both key columns are bound as NULL instead of
        // failing.
        if (_tmpIdProductStore != null) {
          stmt.bindLong(7, _tmpIdProductStore.getIdProduct());
          stmt.bindLong(8, _tmpIdProductStore.getIdStore());
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
        }
      }
    };
    this.__deletionAdapterOfFeirinhaProductStoreEntity = new EntityDeletionOrUpdateAdapter<FeirinhaProductStoreEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows match on the full three-part key only. The price, quantity and dates of the passed
        // entity play no part.
        return "DELETE FROM `feirinha_product_store` WHERE `id_feirinha` = ? AND `id_product` = ? AND `id_store` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeirinhaProductStoreEntity value) {
        stmt.bindLong(1, value.getIdFeirinha());
        final IdProductStore _tmpIdProductStore = value.getIdProductStore();
        if (_tmpIdProductStore != null) {
          stmt.bindLong(2, _tmpIdProductStore.getIdProduct());
          stmt.bindLong(3, _tmpIdProductStore.getIdStore());
        } else {
          // With NULL bound, `= ?` is not true for any row in SQL, so such an entity removes
          // nothing.
          stmt.bindNull(2);
          stmt.bindNull(3);
        }
      }
    };
    this.__updateAdapterOfFeirinhaProductStoreEntity = new EntityDeletionOrUpdateAdapter<FeirinhaProductStoreEntity>(__db) {
      @Override
      public String createQuery() {
        // SET rewrites every column, including the key columns, but the WHERE clause uses the same
        // key values, so a row keeps its key and only the other columns change.
        return "UPDATE OR ABORT `feirinha_product_store` SET `id_feirinha` = ?,`price` = ?,`is_marked` = ?,`date_created` = ?,`date_updated` = ?,`quantity` = ?,`id_product` = ?,`id_store` = ? WHERE `id_feirinha` = ? AND `id_product` = ? AND `id_store` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeirinhaProductStoreEntity value) {
        stmt.bindLong(1, value.getIdFeirinha());
        stmt.bindDouble(2, value.getPrice());
        final int _tmp;
        _tmp = value.isMarked() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.getDateCreated());
        stmt.bindLong(5, value.getDateUpdated());
        stmt.bindDouble(6, value.getQuantity());
        final IdProductStore _tmpIdProductStore = value.getIdProductStore();
        if (_tmpIdProductStore != null) {
          stmt.bindLong(7, _tmpIdProductStore.getIdProduct());
          stmt.bindLong(8, _tmpIdProductStore.getIdStore());
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
        }
        // Parameters 9 to 11 read the key again from the same entity for the WHERE clause. This is
        // why update cannot move a row to a new key.
        stmt.bindLong(9, value.getIdFeirinha());
        final IdProductStore _tmpWhereIdProductStore = value.getIdProductStore();
        if (_tmpWhereIdProductStore != null) {
          stmt.bindLong(10, _tmpWhereIdProductStore.getIdProduct());
          stmt.bindLong(11, _tmpWhereIdProductStore.getIdStore());
        } else {
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
      }
    };
    this.__preparedStmtOfDeleteByIdFeirinhaIdProduct = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on id_feirinha and id_product only, so one call removes that product's rows for
        // every store in that feirinha.
        final String _query = "\n"
                + "      DELETE FROM feirinha_product_store \n"
                + "        WHERE id_feirinha = ? AND id_product = ?";
        return _query;
      }
    };
  }

  @Override
  public Object delete(final FeirinhaProductStoreEntity[] feirinhaProductStore,
      Continuation<? super Integer> continuation) {
    // true tells Room that the Callable writes and needs a transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handleMultiple returns the number of rows actually deleted. For example, passing three
          // entities of which two exist yields 2.
          _total +=__deletionAdapterOfFeirinhaProductStoreEntity.handleMultiple(feirinhaProductStore);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          // If an exception skipped setTransactionSuccessful, ending the transaction rolls back
          // every deletion in this batch.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteByIdFeirinhaIdProduct(final int idFeirinha, final int idProduct,
      Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The shared statement is acquired and bound before the transaction opens. The finally
        // block gives it back on success or failure.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByIdFeirinhaIdProduct.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, idFeirinha);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, idProduct);
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the count of deleted rows, which is 0 when nothing
          // matched.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // Release comes after execution so no other call can rebind the statement while it is
          // still in use.
          __preparedStmtOfDeleteByIdFeirinhaIdProduct.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getById(final int idFeirinha, final int idProduct, final int idStore,
      Continuation<? super FeirinhaProductStoreEntity> continuation) {
    final String _sql = "\n"
            + "      SELECT * FROM feirinha_product_store\n"
            + "      WHERE id_feirinha = ? AND id_product = ? AND id_store = ?";
    // Takes a pooled query sized for 3 arguments. It is bound here and released in the Callable's
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idFeirinha);
    _argIndex = 2;
    _statement.bindLong(_argIndex, idProduct);
    _argIndex = 3;
    _statement.bindLong(_argIndex, idStore);
    // false because the query only reads.
    return CoroutinesRoom.execute(__db, false, new Callable<FeirinhaProductStoreEntity>() {
      @Override
      public FeirinhaProductStoreEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so a missing column throws instead of reading the wrong
          // index.
          final int _cursorIndexOfIdFeirinha = CursorUtil.getColumnIndexOrThrow(_cursor, "id_feirinha");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfIsMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_marked");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
          final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_updated");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfIdProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "id_product");
          final int _cursorIndexOfIdStore = CursorUtil.getColumnIndexOrThrow(_cursor, "id_store");
          final FeirinhaProductStoreEntity _result;
          // Only the first row is read, since the full key matches at most one row. An empty
          // result gives null.
          if(_cursor.moveToFirst()) {
            final int _tmpIdFeirinha;
            _tmpIdFeirinha = _cursor.getInt(_cursorIndexOfIdFeirinha);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            final boolean _tmpIsMarked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMarked);
            _tmpIsMarked = _tmp != 0;
            final long _tmpDateCreated;
            _tmpDateCreated = _cursor.getLong(_cursorIndexOfDateCreated);
            final long _tmpDateUpdated;
            _tmpDateUpdated = _cursor.getLong(_cursorIndexOfDateUpdated);
            final double _tmpQuantity;
            _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
            final IdProductStore _tmpIdProductStore;
            // An IdProductStore is built when either key column is non-null. Only when both are
            // NULL does the entity get a null key.
            if (!_cursor.isNull(_cursorIndexOfIdProduct) || !_cursor.isNull(_cursorIndexOfIdStore)) {
              final int _tmpProduct;
              _tmpProduct = _cursor.getInt(_cursorIndexOfIdProduct);
              final int _tmpStore;
              _tmpStore = _cursor.getInt(_cursorIndexOfIdStore);
              _tmpIdProductStore = new IdProductStore(_tmpProduct, _tmpStore);
            } else {
              _tmpIdProductStore = null;
            }
            // The constructor takes the key object second and price third, which differs from the
            // column order in the SELECT.
            _result = new FeirinhaProductStoreEntity(_tmpIdFeirinha,_tmpIdProductStore,_tmpPrice,_tmpIsMarked,_tmpDateCreated,_tmpDateUpdated,_tmpQuantity);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Closing the cursor before releasing the query returns it to the pool only once nothing
          // reads from it.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final FeirinhaProductStoreEntity feirinhaProductStore, Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId returns the SQLite row id of the new row. A conflict throws under OR
          // ABORT instead of returning a value.
          long _result = __insertionAdapterOfFeirinhaProductStoreEntity.insertAndReturnId(feirinhaProductStore);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final FeirinhaProductStoreEntity feirinhaProductStore,
      Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle returns the number of rows updated, which is 0 when no row has the entity's
          // key.
          _total +=__updateAdapterOfFeirinhaProductStoreEntity.handle(feirinhaProductStore);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
}
