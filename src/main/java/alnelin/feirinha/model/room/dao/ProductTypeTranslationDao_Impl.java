/*
 * Stores and reads translated names of product types in the database given to the constructor.
 * Inserts go through one insertion adapter, which binds each entity's type id, its country as the
 * text Converters produces, and its translation. The read joins translations to product types for
 * one country and returns ProductTypeAdapterData rows sorted by translation. Each operation wraps
 * its work in a Callable and hands it to CoroutinesRoom.execute, which runs it off the calling
 * thread and resumes the continuation with the result.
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

import alnelin.feirinha.model.room.Converters;
import alnelin.feirinha.model.room.entity.ProductTypeTranslationEntity;
import alnelin.feirinha.utils.enums.Iso3CountryEnum;
import alnelin.feirinha.view.data.ProductTypeAdapterData;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ProductTypeTranslationDao_Impl implements ProductTypeTranslationDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert; it compiles the INSERT statement
   * once and calls bind for each entity in the array.
   */
  private final EntityInsertionAdapter<ProductTypeTranslationEntity> __insertionAdapterOfProductTypeTranslationEntity;

  private final Converters __converters = new Converters();

  public ProductTypeTranslationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductTypeTranslationEntity = new EntityInsertionAdapter<ProductTypeTranslationEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint conflict makes the statement throw instead of replacing or
        // skipping the row; inside insert that exception also undoes the rest of the batch.
        return "INSERT OR ABORT INTO `product_type_translation` (`id_product_type`,`iso3_country`,`translation`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductTypeTranslationEntity value) {
        stmt.bindLong(1, value.getIdProductType());
        final String _tmp;
        // The enum is stored as the text Converters returns; a null result is bound as SQL NULL,
        // because bindString would not accept it.
        _tmp = __converters.fromIso3CountryEnum(value.getIso3Country());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindString(3, value.getTranslation());
      }
    };
  }

  @Override
  public Object insert(final ProductTypeTranslationEntity[] translations,
      Continuation<? super List<Long>> continuation) {
    // Passing true runs the callable as a write on Room's transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // All rows go in one transaction. If any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back the rows already written, so the caller gets
        // either every id or an exception. The ids come back in the order of the input array.
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfProductTypeTranslationEntity.insertAndReturnIdsList(translations);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllByIso3Country(final Iso3CountryEnum iso3Country,
      Continuation<? super List<ProductTypeAdapterData>> continuation) {
    // A bound value with no wildcard makes LIKE an equality check that ignores ASCII case. The
    // alias drawableResName must match the column name read below, or getColumnIndexOrThrow fails.
    final String _sql = "\n"
            + "      SELECT id, drawable_res_name drawableResName, translation FROM product_type_translation \n"
            + "        JOIN product_type ON id=id_product_type AND iso3_country LIKE ?\n"
            + "      ORDER BY translation\n"
            + "   ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = __converters.fromIso3CountryEnum(iso3Country);
    // When the converter returns null, LIKE NULL is never true, so the join keeps no rows and the
    // result is an empty list.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<List<ProductTypeAdapterData>>() {
      @Override
      public List<ProductTypeAdapterData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDrawableResName = CursorUtil.getColumnIndexOrThrow(_cursor, "drawableResName");
          final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
          final List<ProductTypeAdapterData> _result = new ArrayList<ProductTypeAdapterData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProductTypeAdapterData _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpDrawableResName;
            _tmpDrawableResName = _cursor.getString(_cursorIndexOfDrawableResName);
            final String _tmpTranslation;
            _tmpTranslation = _cursor.getString(_cursorIndexOfTranslation);
            _item = new ProductTypeAdapterData(_tmpId,_tmpDrawableResName,_tmpTranslation);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled statement released even when mapping throws; the
          // statement must not be used after release.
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
