/*
 * Implements FeirinhaDao on top of a RoomDatabase, turning FeirinhaEntity writes into bound SQL
 * statements and mapping query cursors back into entities, FeirinhaResumeData summaries and
 * ProductDetailsData rows. Writes use two statement adapters built once in the constructor, and
 * their bind order must match the column order in their SQL. Methods that take a Continuation wrap
 * their work in a Callable passed to CoroutinesRoom.execute. LiveData methods register a Callable
 * with the invalidation tracker, so the query runs again whenever a listed table changes. All
 * methods share the db field, and the two getProducts variants share one Converters instance for
 * binding the country.
 */
package alnelin.feirinha.model.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import alnelin.feirinha.model.room.Converters;
import alnelin.feirinha.model.room.entity.FeirinhaEntity;
import alnelin.feirinha.utils.enums.Iso3CountryEnum;
import alnelin.feirinha.view.data.FeirinhaResumeData;
import alnelin.feirinha.view.data.ProductDetailsData;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class FeirinhaDao_Impl implements FeirinhaDao {

   /**
    * Shared by every method: the adapters compile against it, the queries run on it and the write
    * paths open transactions on it.
    */
   private final RoomDatabase db;

   /**
    * Holds the INSERT statement for feirinha rows; used only by insert.
    */
   private final EntityInsertionAdapter<FeirinhaEntity> insertionAdapter;

   /**
    * Holds the UPDATE statement for feirinha rows; used only by the blocking update method.
    */
   private final EntityDeletionOrUpdateAdapter<FeirinhaEntity> updateAdapter;

   /**
    * Turns an Iso3CountryEnum into the string bound into the country LIKE placeholders of both
    * product queries.
    */
   private final Converters converters = new Converters();

   public FeirinhaDao_Impl(RoomDatabase database) {
      this.db = database;
      this.insertionAdapter = new EntityInsertionAdapter<FeirinhaEntity>(database) {
         @Override
         public String createQuery() {
            // nullif(?, 0) binds NULL instead of 0 to id, so an entity whose id is still 0 is not
            // stored with the literal key 0. OR ABORT makes a constraint conflict abort the
            // statement and throw, rather than replace or skip the row.
            return "INSERT OR ABORT INTO `feirinha` (`id`,`name`,`date_created`,`date_updated`,`is_closed`,`how_much_want_spend`,`is_how_much_want_spend_enabled`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, FeirinhaEntity entity) {
            // Parameter indexes 1 to 7 follow the column list in createQuery; changing one without
            // the other writes values into the wrong columns.
            stmt.bindLong(1, entity.getId());
            // A null name is bound as SQL NULL, because bindString cannot take null.
            if (entity.getName() == null) {
               stmt.bindNull(2);
            } else {
               stmt.bindString(2, entity.getName());
            }
            stmt.bindLong(3, entity.getDateCreated());
            stmt.bindLong(4, entity.getDateUpdated());
            final int _tmp;
            // Booleans are stored as the integers 1 and 0; every read path turns them back with
            // value != 0.
            _tmp = entity.isClosed() ? 1 : 0;
            stmt.bindLong(5, _tmp);
            stmt.bindDouble(6, entity.getHowMuchWantSpend());
            final int _tmp_1;
            _tmp_1 = entity.isHowMuchWantSpendEnabled() ? 1 : 0;
            stmt.bindLong(7, _tmp_1);
         }
      };
      this.updateAdapter = new EntityDeletionOrUpdateAdapter<FeirinhaEntity>(database) {
         @Override
         public String createQuery() {
            // The row is found by WHERE id = ?, and the same id is written back into SET id, so
            // the key never changes. An entity whose id matches no row updates nothing.
            return "UPDATE OR ABORT `feirinha` SET `id` = ?,`name` = ?,`date_created` = ?,`date_updated` = ?,`is_closed` = ?,`how_much_want_spend` = ?,`is_how_much_want_spend_enabled` = ? WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, FeirinhaEntity entity) {
            // Parameters 1 to 7 follow the SET list in createQuery, in the same order and with the
            // same conversions as the insert binding.
            stmt.bindLong(1, entity.getId());
            if (entity.getName() == null) {
               stmt.bindNull(2);
            } else {
               stmt.bindString(2, entity.getName());
            }
            stmt.bindLong(3, entity.getDateCreated());
            stmt.bindLong(4, entity.getDateUpdated());
            final int _tmp;
            _tmp = entity.isClosed() ? 1 : 0;
            stmt.bindLong(5, _tmp);
            stmt.bindDouble(6, entity.getHowMuchWantSpend());
            final int _tmp_1;
            _tmp_1 = entity.isHowMuchWantSpendEnabled() ? 1 : 0;
            stmt.bindLong(7, _tmp_1);
            // Parameter 8 fills the WHERE clause. It is the same id as parameter 1, which selects
            // the row to overwrite.
            stmt.bindLong(8, entity.getId());
         }
      };
   }

   @Override
   public Object insert(final FeirinhaEntity feirinha, Continuation<? super Long> continuation) {
      // The true flag runs the callable in Room's transaction context. The method returns Object
      // because it follows the Kotlin suspend convention, where the Continuation receives the Long
      // row id.
      return CoroutinesRoom.execute(db, true, new Callable<Long>() {
         @Override
         public Long call() throws Exception {
            // The explicit transaction makes the insert and its commit one unit.
            db.beginTransaction();
            try {
               // insertAndReturnId yields the rowid SQLite assigned. With nullif above, an entity
               // with id 0 gets a fresh key here.
               long _result = insertionAdapter.insertAndReturnId(feirinha);
               // Without this flag, endTransaction rolls back. An exception thrown by the insert
               // skips this line, so nothing is committed.
               db.setTransactionSuccessful();
               return _result;
            } finally {
               db.endTransaction();
            }
         }
      }, continuation);
   }

   @Override
   public Object getById(final int id, Continuation<? super FeirinhaEntity> continuation) {
      // Reads every column of at most one feirinha row by primary key.
      final String _sql = "SELECT * from feirinha WHERE id = ?";
      // The statement comes from Room's pool with room for one argument. It is bound here, once,
      // before the callable runs, and is returned to the pool in the finally block below.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, id);
      return CoroutinesRoom.execute(db, false, new Callable<FeirinhaEntity>() {
         @Override
         public FeirinhaEntity call() throws Exception {
            // The false argument means the cursor is not copied into memory, and null means no
            // cancellation signal; the cursor must be closed in finally.
            final Cursor _cursor = DBUtil.query(db, _statement, false, null);
            try {
               // Column positions are looked up by name and throw if a column is absent, so SELECT
               // * only works while the table still has all seven columns.
               final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
               final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
               final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_updated");
               final int _cursorIndexOfIsClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_closed");
               final int _cursorIndexOfHowMuchWantSpend = CursorUtil.getColumnIndexOrThrow(_cursor, "how_much_want_spend");
               final int _cursorIndexOfIsHowMuchWantSpendEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_how_much_want_spend_enabled");
               final FeirinhaEntity _result;
               // Only the first row is read; with no matching id the result is null, and that null
               // is what the Continuation receives.
               if (_cursor.moveToFirst()) {
                  final int _tmpId;
                  _tmpId = _cursor.getInt(_cursorIndexOfId);
                  final String _tmpName;
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                  final long _tmpDateCreated;
                  _tmpDateCreated = _cursor.getLong(_cursorIndexOfDateCreated);
                  final long _tmpDateUpdated;
                  _tmpDateUpdated = _cursor.getLong(_cursorIndexOfDateUpdated);
                  final boolean _tmpIsClosed;
                  final int _tmp;
                  _tmp = _cursor.getInt(_cursorIndexOfIsClosed);
                  _tmpIsClosed = _tmp != 0;
                  final double _tmpHowMuchWantSpend;
                  _tmpHowMuchWantSpend = _cursor.getDouble(_cursorIndexOfHowMuchWantSpend);
                  final boolean _tmpIsHowMuchWantSpendEnabled;
                  final int _tmp_1;
                  _tmp_1 = _cursor.getInt(_cursorIndexOfIsHowMuchWantSpendEnabled);
                  _tmpIsHowMuchWantSpendEnabled = _tmp_1 != 0;
                  // The constructor arguments follow the FeirinhaEntity constructor order, which
                  // here matches the column order.
                  _result = new FeirinhaEntity(_tmpId,_tmpName,_tmpDateCreated,_tmpDateUpdated,_tmpIsClosed,_tmpHowMuchWantSpend,_tmpIsHowMuchWantSpendEnabled);
               } else {
                  _result = null;
               }
               return _result;
            } finally {
               _cursor.close();
               // The statement is used once per call, so it goes back to the pool right after the
               // cursor is closed.
               _statement.release();
            }
         }
      }, continuation);
   }

   @Override
   public LiveData<FeirinhaResumeData> getFeirinhaResumeById(final int id) {
      // Aggregates one feirinha. The LEFT JOIN keeps a feirinha with no products, giving
      // totalItems 0. totalValue sums price * quantity over all its rows. totalSelectedValue sums
      // only the rows whose is_marked is true. Example: rows (2.5 x 2, marked) and (4 x 1,
      // unmarked) give totalValue 9.0 and totalSelectedValue 5.0. The subquery counts distinct
      // marked products for the id in the first placeholder.
      final String _sql = "\n      SELECT DISTINCT f.rowid id, f.name, f.date_created, f.is_closed, f.how_much_want_spend,\n         COUNT(DISTINCT fps.id_product) totalItems, f.is_how_much_want_spend_enabled,\n         SUM(CASE WHEN fps.is_marked\n                THEN fps.price * fps.quantity\n                ELSE 0 END) totalSelectedValue,\n         SUM(fps.price * fps.quantity) totalValue,\n         (SELECT COUNT(DISTINCT fps_.id_product)\n          FROM feirinha f_ JOIN feirinha_product_store fps_\n            ON fps_.id_feirinha = f_.rowid AND fps_.is_marked = 1\n            AND fps_.id_feirinha = ?\n         ) totalSelected\n      FROM feirinha f LEFT JOIN feirinha_product_store fps\n         ON fps.id_feirinha = f.rowid\n      WHERE f.rowid = ?\n   ";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
      // The id is bound twice because the SQL has two placeholders: index 1 feeds the
      // totalSelected subquery and index 2 the outer WHERE. Both must carry the same id, or the
      // counts would describe different feirinhas.
      int _argIndex = 1;
      _statement.bindLong(_argIndex, id);
      _argIndex = 2;
      _statement.bindLong(_argIndex, id);
      // The query reruns whenever feirinha or feirinha_product_store is invalidated, while the
      // LiveData is observed. false means the callable does not run inside a transaction.
      return db.getInvalidationTracker().createLiveData(new String[]{"feirinha","feirinha_product_store"}, false, new Callable<FeirinhaResumeData>() {
         @Override
         public void finalize() {
            _statement.release();
         }

         @Override
         public FeirinhaResumeData call() throws Exception {
            // Unlike the one-shot queries, this finally block closes only the cursor and keeps the
            // statement for the next invalidation.
            final Cursor _cursor = DBUtil.query(db, _statement, false, null);
            try {
               final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
               final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
               final int _cursorIndexOfIsClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_closed");
               final int _cursorIndexOfHowMuchWantSpend = CursorUtil.getColumnIndexOrThrow(_cursor, "how_much_want_spend");
               final int _cursorIndexOfTotalItems = CursorUtil.getColumnIndexOrThrow(_cursor, "totalItems");
               final int _cursorIndexOfIsHowMuchWantSpendEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_how_much_want_spend_enabled");
               final int _cursorIndexOfTotalSelectedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSelectedValue");
               final int _cursorIndexOfTotalValue = CursorUtil.getColumnIndexOrThrow(_cursor, "totalValue");
               final int _cursorIndexOfTotalSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSelected");
               final FeirinhaResumeData _result;
               // The summary is null when the cursor has no first row.
               if(_cursor.moveToFirst()) {
                  final int _tmpId;
                  _tmpId = _cursor.getInt(_cursorIndexOfId);
                  final String _tmpName;
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                  final long _tmpDateCreated;
                  _tmpDateCreated = _cursor.getLong(_cursorIndexOfDateCreated);
                  final boolean _tmpIsClosed;
                  final int _tmp;
                  _tmp = _cursor.getInt(_cursorIndexOfIsClosed);
                  _tmpIsClosed = _tmp != 0;
                  final double _tmpHowMuchWantSpend;
                  _tmpHowMuchWantSpend = _cursor.getDouble(_cursorIndexOfHowMuchWantSpend);
                  final int _tmpTotalItems;
                  _tmpTotalItems = _cursor.getInt(_cursorIndexOfTotalItems);
                  final boolean _tmpIsHowMuchWantSpendEnabled;
                  final int _tmp_1;
                  _tmp_1 = _cursor.getInt(_cursorIndexOfIsHowMuchWantSpendEnabled);
                  _tmpIsHowMuchWantSpendEnabled = _tmp_1 != 0;
                  final double _tmpTotalSelectedValue;
                  _tmpTotalSelectedValue = _cursor.getDouble(_cursorIndexOfTotalSelectedValue);
                  final double _tmpTotalValue;
                  _tmpTotalValue = _cursor.getDouble(_cursorIndexOfTotalValue);
                  final int _tmpTotalSelected;
                  _tmpTotalSelected = _cursor.getInt(_cursorIndexOfTotalSelected);
                  // The constructor order (name, date, counts, values, then id and flags) differs
                  // from the column order. It must match the FeirinhaResumeData constructor, so
                  // check it when either one changes.
                  _result = new FeirinhaResumeData(_tmpName,_tmpDateCreated,_tmpTotalItems,_tmpTotalSelected,_tmpTotalSelectedValue,_tmpTotalValue,_tmpId,_tmpIsClosed,_tmpHowMuchWantSpend,_tmpIsHowMuchWantSpendEnabled);
               } else {
                  _result = null;
               }
               return _result;
            } finally {
               _cursor.close();
            }
         }
      });
   }

   @Override
   public LiveData<List<ProductDetailsData>> getProducts(final int id, final Iso3CountryEnum iso3Country) {
      // Lists the products of one feirinha together with their store and product type. A store
      // named 'none' takes its name from store_default_translation for the given country, while
      // any other store keeps its own name. The inner joins drop a product whose type has no
      // translation for that country. Placeholders: 1 is the country for the store subquery, 2 is
      // the feirinha id, 3 is the country for the type translation.
      final String _sql = "\n   SELECT DISTINCT \n      p.name productName, fps.id_feirinha, fps.id_product, fps.id_store,\n      fps.price, fps.is_marked, fps.quantity,\n      CASE \n         WHEN s.name LIKE 'none' THEN\n            (SELECT translation FROM store_default_translation\n             WHERE id_store=s.id AND iso3_country LIKE ?)\n         ELSE s.name \n      END storeName, \n      ptt.id_product_type idProductType, ptt.translation productTypeName,\n      pt.drawable_res_name productTypeDrawableResName\n   FROM feirinha f JOIN feirinha_product_store fps\n      ON f.rowid=? AND f.rowid=fps.id_feirinha JOIN product p ON p.id=fps.id_product\n      JOIN store s ON s.id=fps.id_store JOIN product_type_translation ptt\n      ON ptt.id_product_type=p.id_type AND ptt.iso3_country LIKE ? JOIN product_type pt\n      ON pt.id=ptt.id_product_type\n";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
      int _argIndex = 1;
      // The converter runs once for each country placeholder. If it returns null, NULL is bound,
      // LIKE NULL is never true, the type-translation join matches nothing, and the list comes
      // back empty.
      final String _tmp = converters.fromIso3CountryEnum(iso3Country);
      if (_tmp == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, _tmp);
      }
      _argIndex = 2;
      // Index 2 is the feirinha id in the first JOIN's ON clause; the order must follow the
      // placeholders in the SQL text.
      _statement.bindLong(_argIndex, id);
      _argIndex = 3;
      final String _tmp_1 = converters.fromIso3CountryEnum(iso3Country);
      if (_tmp_1 == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, _tmp_1);
      }
      // The table list names every table the SQL reads, including store_default_translation from
      // the subquery, so a change to any of them triggers a rerun.
      return db.getInvalidationTracker().createLiveData(new String[]{"store_default_translation","feirinha","feirinha_product_store","product","store","product_type_translation","product_type"}, false, new Callable<List<ProductDetailsData>>() {
         @Override
         public void finalize() {
            // Released only on finalization, because each rerun reuses the same bound statement.
            _statement.release();
         }

         @Override
         public List<ProductDetailsData> call() throws Exception {
            final Cursor _cursor = DBUtil.query(db, _statement, false, null);
            try {
               final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
               final int _cursorIndexOfIdFeirinha = CursorUtil.getColumnIndexOrThrow(_cursor, "id_feirinha");
               final int _cursorIndexOfIdProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "id_product");
               final int _cursorIndexOfIdStore = CursorUtil.getColumnIndexOrThrow(_cursor, "id_store");
               final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
               final int _cursorIndexOfIsMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_marked");
               final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
               final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "storeName");
               final int _cursorIndexOfIdProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "idProductType");
               final int _cursorIndexOfProductTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "productTypeName");
               final int _cursorIndexOfProductTypeDrawableResName = CursorUtil.getColumnIndexOrThrow(_cursor, "productTypeDrawableResName");
               // The list is sized from the row count and is empty, never null, when no rows
               // match.
               final List<ProductDetailsData> _result = new ArrayList<ProductDetailsData>(_cursor.getCount());
               while(_cursor.moveToNext()) {
                  final ProductDetailsData _item;
                  // ProductDetailsData is built with its no-argument constructor and filled by
                  // setters, so each column is set by name, not by position.
                  _item = new ProductDetailsData();
                  final String _tmpProductName;
                  _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
                  _item.setProductName(_tmpProductName);
                  final int _tmpIdFeirinha;
                  _tmpIdFeirinha = _cursor.getInt(_cursorIndexOfIdFeirinha);
                  _item.setIdFeirinha(_tmpIdFeirinha);
                  final int _tmpIdProduct;
                  _tmpIdProduct = _cursor.getInt(_cursorIndexOfIdProduct);
                  _item.setIdProduct(_tmpIdProduct);
                  final int _tmpIdStore;
                  _tmpIdStore = _cursor.getInt(_cursorIndexOfIdStore);
                  _item.setIdStore(_tmpIdStore);
                  final double _tmpPrice;
                  _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
                  _item.setPrice(_tmpPrice);
                  final boolean _tmpIsMarked;
                  final int _tmp;
                  _tmp = _cursor.getInt(_cursorIndexOfIsMarked);
                  _tmpIsMarked = _tmp != 0;
                  _item.setMarked(_tmpIsMarked);
                  final double _tmpQuantity;
                  // Quantity is read as a double, so fractional quantities such as 0.5 keep their
                  // value.
                  _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
                  _item.setQuantity(_tmpQuantity);
                  final String _tmpStoreName;
                  _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
                  _item.setStoreName(_tmpStoreName);
                  final int _tmpIdProductType;
                  _tmpIdProductType = _cursor.getInt(_cursorIndexOfIdProductType);
                  _item.setIdProductType(_tmpIdProductType);
                  final String _tmpProductTypeName;
                  _tmpProductTypeName = _cursor.getString(_cursorIndexOfProductTypeName);
                  _item.setProductTypeName(_tmpProductTypeName);
                  final String _tmpProductTypeDrawableResName;
                  _tmpProductTypeDrawableResName = _cursor.getString(_cursorIndexOfProductTypeDrawableResName);
                  _item.setProductTypeDrawableResName(_tmpProductTypeDrawableResName);
                  _result.add(_item);
               }
               return _result;
            } finally {
               _cursor.close();
            }
         }
      });
   }

   @Override
   public Object getProductsNoLiveData(final int id, final Iso3CountryEnum iso3Country,
           Continuation<? super List<ProductDetailsData>> continuation) {
      // The same query as getProducts, run once through CoroutinesRoom instead of being observed;
      // both SQL strings and bindings must stay in step.
      final String _sql = "\n   SELECT DISTINCT \n      p.name productName, fps.id_feirinha, fps.id_product, fps.id_store,\n      fps.price, fps.is_marked, fps.quantity,\n      CASE \n         WHEN s.name LIKE 'none' THEN\n            (SELECT translation FROM store_default_translation\n             WHERE id_store=s.id AND iso3_country LIKE ?)\n         ELSE s.name \n      END storeName, \n      ptt.id_product_type idProductType, ptt.translation productTypeName,\n      pt.drawable_res_name productTypeDrawableResName\n   FROM feirinha f JOIN feirinha_product_store fps\n      ON f.rowid=? AND f.rowid=fps.id_feirinha JOIN product p ON p.id=fps.id_product\n      JOIN store s ON s.id=fps.id_store JOIN product_type_translation ptt\n      ON ptt.id_product_type=p.id_type AND ptt.iso3_country LIKE ? JOIN product_type pt\n      ON pt.id=ptt.id_product_type\n";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
      int _argIndex = 1;
      // The placeholder order and null handling are the same as in getProducts: country, feirinha
      // id, country.
      final String _tmp = converters.fromIso3CountryEnum(iso3Country);
      if (_tmp == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, _tmp);
      }
      _argIndex = 2;
      _statement.bindLong(_argIndex, id);
      _argIndex = 3;
      final String _tmp_1 = converters.fromIso3CountryEnum(iso3Country);
      if (_tmp_1 == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, _tmp_1);
      }
      // false keeps the read outside a transaction; the list goes to the Continuation.
      return CoroutinesRoom.execute(db, false, new Callable<List<ProductDetailsData>>() {
         @Override
         public List<ProductDetailsData> call() throws Exception {
            final Cursor _cursor = DBUtil.query(db, _statement, false, null);
            try {
               final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
               final int _cursorIndexOfIdFeirinha = CursorUtil.getColumnIndexOrThrow(_cursor, "id_feirinha");
               final int _cursorIndexOfIdProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "id_product");
               final int _cursorIndexOfIdStore = CursorUtil.getColumnIndexOrThrow(_cursor, "id_store");
               final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
               final int _cursorIndexOfIsMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_marked");
               final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
               final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "storeName");
               final int _cursorIndexOfIdProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "idProductType");
               final int _cursorIndexOfProductTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "productTypeName");
               final int _cursorIndexOfProductTypeDrawableResName = CursorUtil.getColumnIndexOrThrow(_cursor, "productTypeDrawableResName");
               final List<ProductDetailsData> _result = new ArrayList<ProductDetailsData>(_cursor.getCount());
               while(_cursor.moveToNext()) {
                  final ProductDetailsData _item;
                  _item = new ProductDetailsData();
                  final String _tmpProductName;
                  _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
                  _item.setProductName(_tmpProductName);
                  final int _tmpIdFeirinha;
                  _tmpIdFeirinha = _cursor.getInt(_cursorIndexOfIdFeirinha);
                  _item.setIdFeirinha(_tmpIdFeirinha);
                  final int _tmpIdProduct;
                  _tmpIdProduct = _cursor.getInt(_cursorIndexOfIdProduct);
                  _item.setIdProduct(_tmpIdProduct);
                  final int _tmpIdStore;
                  _tmpIdStore = _cursor.getInt(_cursorIndexOfIdStore);
                  _item.setIdStore(_tmpIdStore);
                  final double _tmpPrice;
                  _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
                  _item.setPrice(_tmpPrice);
                  final boolean _tmpIsMarked;
                  final int _tmp;
                  _tmp = _cursor.getInt(_cursorIndexOfIsMarked);
                  _tmpIsMarked = _tmp != 0;
                  _item.setMarked(_tmpIsMarked);
                  final double _tmpQuantity;
                  _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
                  _item.setQuantity(_tmpQuantity);
                  final String _tmpStoreName;
                  _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
                  _item.setStoreName(_tmpStoreName);
                  final int _tmpIdProductType;
                  _tmpIdProductType = _cursor.getInt(_cursorIndexOfIdProductType);
                  _item.setIdProductType(_tmpIdProductType);
                  final String _tmpProductTypeName;
                  _tmpProductTypeName = _cursor.getString(_cursorIndexOfProductTypeName);
                  _item.setProductTypeName(_tmpProductTypeName);
                  final String _tmpProductTypeDrawableResName;
                  _tmpProductTypeDrawableResName = _cursor.getString(_cursorIndexOfProductTypeDrawableResName);
                  _item.setProductTypeDrawableResName(_tmpProductTypeDrawableResName);
                  _result.add(_item);
               }
               return _result;
            } finally {
               _cursor.close();
               // The statement serves this single run, so it goes back to the pool here, unlike in
               // the LiveData version.
               _statement.release();
            }
         }
      }, continuation);
   }

   @Override
   public LiveData<List<FeirinhaResumeData>> getAll() {
      // Returns one summary row per feirinha (GROUP BY f.rowid). The LEFT JOIN keeps feirinhas
      // with no products, giving them totalItems 0. totalSelected is a correlated subquery that
      // counts distinct marked products linked to the outer f.rowid. Rows are ordered by unmarked
      // products (totalItems - totalSelected) descending, then newest date_created first. Example:
      // A with 5 items and 2 marked (3 left) comes after B with 4 items and none marked (4 left).
      final String _sql = "\n      SELECT DISTINCT f.rowid id, f.name, f.date_created, f.is_closed, f.how_much_want_spend,\n         COUNT(DISTINCT fps.id_product) totalItems, f.is_how_much_want_spend_enabled,\n         SUM(CASE WHEN fps.is_marked\n                THEN fps.price * fps.quantity\n                ELSE 0 END) totalSelectedValue,\n         SUM(fps.price * fps.quantity) totalValue,\n         (SELECT COUNT(DISTINCT fps_.id_product)\n          FROM feirinha f_ LEFT JOIN feirinha_product_store fps_\n            ON fps_.id_feirinha = f.rowid AND fps_.is_marked = 1) totalSelected\n      FROM feirinha f LEFT JOIN feirinha_product_store fps\n         ON f.rowid = fps.id_feirinha\n      GROUP BY f.rowid\n      ORDER BY totalItems - totalSelected DESC, f.date_created DESC\n   ";
      // No placeholders, so the statement is acquired with zero arguments and needs no binding.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      // Observed the same way as getFeirinhaResumeById, rerunning after any change to feirinha or
      // feirinha_product_store.
      return db.getInvalidationTracker().createLiveData(new String[]{"feirinha","feirinha_product_store"}, false, new Callable<List<FeirinhaResumeData>>() {
         @Override
         public void finalize() {
            _statement.release();
         }

         @Override
         public List<FeirinhaResumeData> call() throws Exception {
            final Cursor _cursor = DBUtil.query(db, _statement, false, null);
            try {
               final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
               final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
               final int _cursorIndexOfIsClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_closed");
               final int _cursorIndexOfHowMuchWantSpend = CursorUtil.getColumnIndexOrThrow(_cursor, "how_much_want_spend");
               final int _cursorIndexOfTotalItems = CursorUtil.getColumnIndexOrThrow(_cursor, "totalItems");
               final int _cursorIndexOfIsHowMuchWantSpendEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_how_much_want_spend_enabled");
               final int _cursorIndexOfTotalSelectedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSelectedValue");
               final int _cursorIndexOfTotalValue = CursorUtil.getColumnIndexOrThrow(_cursor, "totalValue");
               final int _cursorIndexOfTotalSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSelected");
               // An empty table gives an empty list, not null.
               final List<FeirinhaResumeData> _result = new ArrayList<FeirinhaResumeData>(_cursor.getCount());
               while(_cursor.moveToNext()) {
                  final FeirinhaResumeData _item;
                  final int _tmpId;
                  _tmpId = _cursor.getInt(_cursorIndexOfId);
                  final String _tmpName;
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                  final long _tmpDateCreated;
                  _tmpDateCreated = _cursor.getLong(_cursorIndexOfDateCreated);
                  final boolean _tmpIsClosed;
                  final int _tmp;
                  _tmp = _cursor.getInt(_cursorIndexOfIsClosed);
                  _tmpIsClosed = _tmp != 0;
                  final double _tmpHowMuchWantSpend;
                  _tmpHowMuchWantSpend = _cursor.getDouble(_cursorIndexOfHowMuchWantSpend);
                  final int _tmpTotalItems;
                  _tmpTotalItems = _cursor.getInt(_cursorIndexOfTotalItems);
                  final boolean _tmpIsHowMuchWantSpendEnabled;
                  final int _tmp_1;
                  _tmp_1 = _cursor.getInt(_cursorIndexOfIsHowMuchWantSpendEnabled);
                  _tmpIsHowMuchWantSpendEnabled = _tmp_1 != 0;
                  final double _tmpTotalSelectedValue;
                  _tmpTotalSelectedValue = _cursor.getDouble(_cursorIndexOfTotalSelectedValue);
                  final double _tmpTotalValue;
                  _tmpTotalValue = _cursor.getDouble(_cursorIndexOfTotalValue);
                  final int _tmpTotalSelected;
                  _tmpTotalSelected = _cursor.getInt(_cursorIndexOfTotalSelected);
                  // Constructor arguments use the same non-column order as in
                  // getFeirinhaResumeById.
                  _item = new FeirinhaResumeData(_tmpName,_tmpDateCreated,_tmpTotalItems,_tmpTotalSelected,_tmpTotalSelectedValue,_tmpTotalValue,_tmpId,_tmpIsClosed,_tmpHowMuchWantSpend,_tmpIsHowMuchWantSpendEnabled);
                  _result.add(_item);
               }
               return _result;
            } finally {
               _cursor.close();
            }
         }
      });
   }

   @Override
   public Object delete(final int[] ids, Continuation<? super Integer> continuation) {
      // The true flag runs the callable in Room's transaction context, and the Continuation
      // receives the count of deleted rows.
      return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
         @Override
         public Integer call() throws Exception {
            StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            // The SQL is built at call time because the IN list needs one placeholder per id; for
            // three ids it reads DELETE FROM feirinha WHERE id IN(?,?,?). A null array throws
            // NullPointerException at ids.length inside the callable.
            _stringBuilder.append("DELETE FROM feirinha WHERE id IN(");
            final int _inputSize = ids.length;
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            final String _sql = _stringBuilder.toString();
            // The statement is compiled on every call, since its text depends on the array length.
            final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
            int _argIndex = 1;
            // The ids are bound in array order from index 1, so placeholder n holds ids[n-1].
            for (int _item : ids) {
               _stmt.bindLong(_argIndex, _item);
               _argIndex ++;
            }
            db.beginTransaction();
            try {
               // executeUpdateDelete returns the number of rows actually deleted. Duplicate or
               // unknown ids add nothing: ids {1, 1, 7} with no row 7 give 1.
               final Integer _result = _stmt.executeUpdateDelete();
               db.setTransactionSuccessful();
               return _result;
            } finally {
               db.endTransaction();
            }
         }
      }, continuation);
   }

   @Override
   public int update(final FeirinhaEntity entity) {
      // This method blocks the calling thread, so Room checks first that it is not called from
      // inside a suspending transaction.
      db.assertNotSuspendingTransaction();
      db.beginTransaction();
      try {
         int _total = 0;
         // handle returns the number of rows changed: 1 when a row has the entity's id, 0 when
         // none does. The running total is therefore 0 or 1.
         _total += updateAdapter.handle(entity);
         // The update commits only if handle returned without throwing; otherwise endTransaction
         // rolls it back.
         db.setTransactionSuccessful();
         return _total;
      } finally {
         db.endTransaction();
      }
   }

   @Override
   public Object countFeirinhaByNameAndDay(final String name, final long currTime,
           Continuation<? super Integer> continuation) {
      // Counts feirinhas with a matching name created on the same UTC calendar day as currTime.
      // Both date_created and currTime are read as Unix seconds because of 'unixepoch'. Example:
      // currTime 86400 becomes '1970-01-02' and matches any date_created from 86400 to 172799. The
      // name test uses LIKE, so it ignores ASCII case, and any % or _ in the name acts as a
      // wildcard.
      final String _sql = "\n      SELECT COUNT(id) FROM feirinha WHERE name LIKE ?\n        AND strftime('%Y-%m-%d', date_created, 'unixepoch') LIKE\n            strftime('%Y-%m-%d', ?, 'unixepoch')\n   ";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
      int _argIndex = 1;
      // A null name binds NULL, and since name LIKE NULL is never true, the count is 0.
      if (name == null) {
         _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, name);
      }
      _argIndex = 2;
      // currTime is bound as an integer so that strftime reads it as seconds under the 'unixepoch'
      // modifier.
      _statement.bindLong(_argIndex, currTime);
      return CoroutinesRoom.execute(db, false, new Callable<Integer>() {
         @Override
         public Integer call() throws Exception {
            final Cursor _cursor = DBUtil.query(db, _statement, false, null);
            try {
               final Integer _result;
               // COUNT returns a single row even when nothing matches, and its value is then 0.
               // The null branches only cover a missing row or a NULL value.
               if(_cursor.moveToFirst()) {
                  final Integer _tmp;
                  if (_cursor.isNull(0)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getInt(0);
                  }
                  _result = _tmp;
               } else {
                  _result = null;
               }
               return _result;
            } finally {
               _cursor.close();
               // The statement is used once, so it goes back to the pool after the cursor is
               // closed.
               _statement.release();
            }
         }
      }, continuation);
   }
}
