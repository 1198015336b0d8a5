/*
 * Writes translations of default store names in the database given to the constructor. The
 * insertion adapter binds the store id, the translation and the country text produced by
 * Converters. insert pushes a whole array through the adapter in one transaction, from a suspend
 * function.
 */
package alnelin.feirinha.model.room.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import alnelin.feirinha.model.room.Converters;
import alnelin.feirinha.model.room.entity.StoreDefaultTranslationEntity;

import kotlin.coroutines.Continuation;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class StoreDefaultTranslationDao_Impl implements StoreDefaultTranslationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StoreDefaultTranslationEntity> __insertionAdapterOfStoreDefaultTranslationEntity;

  private final Converters __converters = new Converters();

  public StoreDefaultTranslationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStoreDefaultTranslationEntity = new EntityInsertionAdapter<StoreDefaultTranslationEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here is id_store, translation, iso3_country, so the bind indexes in
        // bind below must follow it. OR ABORT makes a conflicting row throw.
        return "INSERT OR ABORT INTO `store_default_translation` (`id_store`,`translation`,`iso3_country`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoreDefaultTranslationEntity value) {
        stmt.bindLong(1, value.getIdStore());
        stmt.bindString(2, value.getTranslation());
        final String _tmp;
        // A null converter result is written as SQL NULL in iso3_country instead of being passed
        // to bindString.
        _tmp = __converters.fromIso3CountryEnum(value.getIso3Country());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
  }

  @Override
  public Object insert(final StoreDefaultTranslationEntity[] translations,
      Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // A failure on any row skips setTransactionSuccessful, so endTransaction rolls back the
        // whole batch; on success the returned ids follow the input order.
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfStoreDefaultTranslationEntity.insertAndReturnIdsList(translations);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
