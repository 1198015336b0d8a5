/*
 * Implements the app's Room database: it creates, validates and empties eight SQLite tables
 * (feirinha, product, store, store_default_translation, product_store, feirinha_product_store,
 * product_type, product_type_translation) and hands out one DAO instance per DAO type. Room calls
 * createOpenHelper for the database instance, and the RoomOpenHelper delegate built there creates
 * the schema on a new file, checks the schema after migrations, and turns on foreign key
 * enforcement each time a connection opens. The DAO getters cache each DAO in a volatile field and
 * use this object as their shared lock. The CREATE statements, the validation layouts, the
 * invalidation table list and clearAllTables all name the same tables, so they must stay in step
 * whenever a column, index or key changes.
 */
package alnelin.feirinha.model.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import alnelin.feirinha.model.room.dao.FeirinhaDao;
import alnelin.feirinha.model.room.dao.FeirinhaDao_Impl;
import alnelin.feirinha.model.room.dao.FeirinhaProductStoreDao;
import alnelin.feirinha.model.room.dao.FeirinhaProductStoreDao_Impl;
import alnelin.feirinha.model.room.dao.ProductDao;
import alnelin.feirinha.model.room.dao.ProductDao_Impl;
import alnelin.feirinha.model.room.dao.ProductStoreDao;
import alnelin.feirinha.model.room.dao.ProductStoreDao_Impl;
import alnelin.feirinha.model.room.dao.ProductTypeDao;
import alnelin.feirinha.model.room.dao.ProductTypeDao_Impl;
import alnelin.feirinha.model.room.dao.ProductTypeTranslationDao;
import alnelin.feirinha.model.room.dao.ProductTypeTranslationDao_Impl;
import alnelin.feirinha.model.room.dao.StoreDao;
import alnelin.feirinha.model.room.dao.StoreDao_Impl;
import alnelin.feirinha.model.room.dao.StoreDefaultTranslationDao;
import alnelin.feirinha.model.room.dao.StoreDefaultTranslationDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class SacolinhaDatabase_Impl extends SacolinhaDatabase {
  /**
   * Each of the eight DAO fields starts null and is filled at most once by its getter below;
   * volatile makes that write, done inside the synchronized block, visible to threads that read
   * the field without taking the lock.
   */
  private volatile FeirinhaDao _feirinhaDao;

  private volatile FeirinhaProductStoreDao _feirinhaProductStoreDao;

  private volatile ProductDao _productDao;

  private volatile ProductStoreDao _productStoreDao;

  private volatile ProductTypeDao _productTypeDao;

  private volatile ProductTypeTranslationDao _productTypeTranslationDao;

  private volatile StoreDao _storeDao;

  private volatile StoreDefaultTranslationDao _storeDefaultTranslationDao;

  /**
   * Empties every table in one transaction while keeping the schema, then checkpoints and compacts
   * the file. assertNotMainThread throws when called on the main thread unless the builder allowed
   * main-thread queries, because the deletes and VACUUM block. room_master_table is not in the
   * list, so the stored identity hash survives and the next open still passes its check.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // With this flag true, the foreign_keys toggles around the transaction are skipped and key
    // checks are deferred inside the transaction instead.
    final boolean _supportsDeferForeignKeys = true;
    try {
      if(!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // Begins through the database object rather than on _db directly, so Room's invalidation
      // tracker takes part and can notify observers of the cleared tables once the transaction
      // ends.
      super.beginTransaction();
      if(_supportsDeferForeignKeys) {
        // Deferral moves foreign key checks to commit, so the deletes may run in any order. For
        // example, product is emptied before product_store, whose rows still point at products;
        // checked at once, that delete would fail as a NO ACTION violation. By commit every table
        // is empty, so no reference is left dangling.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Deleting feirinha rows also removes their feirinha_product_store rows through ON DELETE
      // CASCADE; the later DELETE on that table clears whatever remains.
      _db.execSQL("DELETE FROM `feirinha`");
      _db.execSQL("DELETE FROM `product`");
      _db.execSQL("DELETE FROM `store_default_translation`");
      _db.execSQL("DELETE FROM `product_store`");
      _db.execSQL("DELETE FROM `store`");
      _db.execSQL("DELETE FROM `feirinha_product_store`");
      _db.execSQL("DELETE FROM `product_type_translation`");
      _db.execSQL("DELETE FROM `product_type`");
      // Success is marked only after all eight deletes; if any statement throws, endTransaction in
      // the finally block rolls the whole set back and no table is left half cleared.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if(!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A FULL WAL checkpoint copies the write-ahead log back into the main database file; the
      // cursor is closed at once since only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller had an outer transaction open,
      // endTransaction above does not finish it, so compaction is skipped in that case.
      if(!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Lists every table whose changes can be reported to observers; both maps are empty because the
   * schema has no FTS shadow tables and no views. A table missing from this list would never
   * trigger refreshes of queries that read it.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "feirinha","product","store","store_default_translation","product_store","feirinha_product_store","product_type","product_type_translation");
  }

  /**
   * Builds the SQLite open helper from Room's configuration. The RoomOpenHelper callback drives
   * the lifecycle: it creates tables on a new file, runs migrations and then validates the result
   * when the stored version is lower, and calls onOpen each time a connection opens.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 3 is the schema version. The two strings closing this call are the identity hash, which must
    // equal the value createAllTables writes, and a legacy hash; RoomOpenHelper checks the stored
    // value against them when opening.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every statement uses IF NOT EXISTS, so running creation on a file that already holds
        // some of these tables skips those tables instead of failing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `feirinha` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `date_created` INTEGER NOT NULL, `date_updated` INTEGER NOT NULL, `is_closed` INTEGER NOT NULL, `how_much_want_spend` REAL NOT NULL, `is_how_much_want_spend_enabled` INTEGER NOT NULL)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_feirinha_name` ON `feirinha` (`name`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_feirinha_date_created` ON `feirinha` (`date_created`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_feirinha_date_updated` ON `feirinha` (`date_updated`)");
        // product references product_type, which is created further down. SQLite resolves foreign
        // key targets when rows are written, not at CREATE time, so this order is accepted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `product` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `id_type` INTEGER NOT NULL, FOREIGN KEY(`id_type`) REFERENCES `product_type`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Names compare with the default binary collation, so this unique index rejects a second
        // "Banana" but still allows "banana" alongside it.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `idx_product-name` ON `product` (`name`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `idx_product-id_type` ON `product` (`id_type`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `store` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `idx_store-name` ON `store` (`name`)");
        // Both text columns use NOCASE, so the primary key compares country codes
        // case-insensitively: a row for store 1 with iso3_country "bra" collides with an existing
        // row for store 1 with "BRA".
        _db.execSQL("CREATE TABLE IF NOT EXISTS `store_default_translation` (`id_store` INTEGER NOT NULL, `translation` TEXT NOT NULL COLLATE NOCASE, `iso3_country` TEXT NOT NULL COLLATE NOCASE, PRIMARY KEY(`id_store`, `iso3_country`), FOREIGN KEY(`id_store`) REFERENCES `store`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `product_store` (`id_product` INTEGER NOT NULL, `id_store` INTEGER NOT NULL, PRIMARY KEY(`id_product`, `id_store`), FOREIGN KEY(`id_product`) REFERENCES `product`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`id_store`) REFERENCES `store`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `idx_product_store-id_product` ON `product_store` (`id_product`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `idx_product_store-id_store` ON `product_store` (`id_store`)");
        // Each row links a feirinha to a product_store pair, and the pair must already exist while
        // foreign keys are on. Deleting a feirinha cascades to its rows here, whereas deleting a
        // product_store pair still referenced here is rejected.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `feirinha_product_store` (`id_feirinha` INTEGER NOT NULL, `price` REAL NOT NULL, `is_marked` INTEGER NOT NULL, `date_created` INTEGER NOT NULL, `date_updated` INTEGER NOT NULL, `quantity` REAL NOT NULL, `id_product` INTEGER NOT NULL, `id_store` INTEGER NOT NULL, PRIMARY KEY(`id_feirinha`, `id_product`, `id_store`), FOREIGN KEY(`id_feirinha`) REFERENCES `feirinha`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`id_product`, `id_store`) REFERENCES `product_store`(`id_product`, `id_store`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `idx_feirinha_product_store-id_feirinha` ON `feirinha_product_store` (`id_feirinha`)");
        // This composite index matches the composite foreign key, so SQLite can find referencing
        // rows for a product_store pair without scanning the table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `idx_feirinha_product_store-id_product-id_store` ON `feirinha_product_store` (`id_product`, `id_store`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `idx_feirinha_product_store-id_product` ON `feirinha_product_store` (`id_product`)");
        // drawable_res_name is the only nullable column in the schema. SQLite treats each NULL as
        // distinct in a unique index, so many product types may have no name here while non-null
        // names must all differ.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `product_type` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_default` INTEGER NOT NULL, `drawable_res_name` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `idx_product_type_drawable_res_name` ON `product_type` (`drawable_res_name`)");
        // The primary key puts iso3_country before id_product_type. With NOCASE on both text
        // columns, the unique index below stops two types in one country from sharing a
        // translation that differs only in case, such as "Fruta" and "fruta".
        _db.execSQL("CREATE TABLE IF NOT EXISTS `product_type_translation` (`id_product_type` INTEGER NOT NULL, `iso3_country` TEXT NOT NULL COLLATE NOCASE, `translation` TEXT NOT NULL COLLATE NOCASE, PRIMARY KEY(`iso3_country`, `id_product_type`), FOREIGN KEY(`id_product_type`) REFERENCES `product_type`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `idx_product_type_translation-translation-iso3_country` ON `product_type_translation` (`translation`, `iso3_country`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `idx_product_type_translation_id_product_type` ON `product_type_translation` (`id_product_type`)");
        // room_master_table keeps one row, id 42, holding the identity hash; INSERT OR REPLACE
        // overwrites that row instead of adding another.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '28c3ea0b1b200ebe56f4ccf8ea48489d')");
      }

      // Used for destructive migration. It drops the eight entity tables but keeps
      // room_master_table, then notifies each registered callback so it can react to the lost
      // data.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `feirinha`");
        _db.execSQL("DROP TABLE IF EXISTS `product`");
        _db.execSQL("DROP TABLE IF EXISTS `store`");
        _db.execSQL("DROP TABLE IF EXISTS `store_default_translation`");
        _db.execSQL("DROP TABLE IF EXISTS `product_store`");
        _db.execSQL("DROP TABLE IF EXISTS `feirinha_product_store`");
        _db.execSQL("DROP TABLE IF EXISTS `product_type`");
        _db.execSQL("DROP TABLE IF EXISTS `product_type_translation`");
        // mCallbacks is null when the builder registered no callbacks, hence the check; the
        // indexed loop calls them in registration order, as onCreate and onOpen below also do.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after the tables exist on a brand-new file and hands the database to each registered
      // callback.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored first so the database object holds it before the tracker and
        // the callbacks use it.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the tracker from createInvalidationTracker on this connection, so later writes
        // to the listed tables can be reported to observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before the configured migrations and removes FTS sync triggers through Room's
      // utility.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each table found in the file with the layout the entities expect, in creation
      // order, and returns at the first mismatch with a message holding both descriptions.
      // RoomOpenHelper turns an invalid result into an exception, so a database that a migration
      // left in a different shape is not opened.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsFeirinha = new HashMap<String, TableInfo.Column>(7);
        // Column arguments are name, declared type, not-null flag, position in the primary key (0
        // when not in it), expected default value and origin; id has position 1 as the only key
        // column.
        _columnsFeirinha.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeirinha.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeirinha.put("date_created", new TableInfo.Column("date_created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeirinha.put("date_updated", new TableInfo.Column("date_updated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeirinha.put("is_closed", new TableInfo.Column("is_closed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeirinha.put("how_much_want_spend", new TableInfo.Column("how_much_want_spend", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeirinha.put("is_how_much_want_spend_enabled", new TableInfo.Column("is_how_much_want_spend_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeirinha = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeirinha = new HashSet<TableInfo.Index>(3);
        // Index arguments are name, uniqueness and column list. The name must match the CREATE
        // INDEX statement exactly, because the indexes read back from the file carry their names.
        _indicesFeirinha.add(new TableInfo.Index("index_feirinha_name", false, Arrays.asList("name")));
        _indicesFeirinha.add(new TableInfo.Index("index_feirinha_date_created", false, Arrays.asList("date_created")));
        _indicesFeirinha.add(new TableInfo.Index("index_feirinha_date_updated", false, Arrays.asList("date_updated")));
        final TableInfo _infoFeirinha = new TableInfo("feirinha", _columnsFeirinha, _foreignKeysFeirinha, _indicesFeirinha);
        final TableInfo _existingFeirinha = TableInfo.read(_db, "feirinha");
        // TableInfo.equals compares columns, foreign keys and indices, so an extra or renamed
        // index in the file fails validation just as a wrong column type does.
        if (! _infoFeirinha.equals(_existingFeirinha)) {
          return new RoomOpenHelper.ValidationResult(false, "feirinha(alnelin.feirinha.model.room.entity.FeirinhaEntity).\n"
                  + " Expected:\n" + _infoFeirinha + "\n"
                  + " Found:\n" + _existingFeirinha);
        }
        final HashMap<String, TableInfo.Column> _columnsProduct = new HashMap<String, TableInfo.Column>(3);
        _columnsProduct.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("id_type", new TableInfo.Column("id_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProduct = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are the referenced table, the ON DELETE action, the ON UPDATE
        // action, the local columns and the referenced columns.
        _foreignKeysProduct.add(new TableInfo.ForeignKey("product_type", "NO ACTION", "NO ACTION", Arrays.asList("id_type"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesProduct = new HashSet<TableInfo.Index>(2);
        _indicesProduct.add(new TableInfo.Index("idx_product-name", true, Arrays.asList("name")));
        _indicesProduct.add(new TableInfo.Index("idx_product-id_type", false, Arrays.asList("id_type")));
        final TableInfo _infoProduct = new TableInfo("product", _columnsProduct, _foreignKeysProduct, _indicesProduct);
        final TableInfo _existingProduct = TableInfo.read(_db, "product");
        if (! _infoProduct.equals(_existingProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "product(alnelin.feirinha.model.room.entity.ProductEntity).\n"
                  + " Expected:\n" + _infoProduct + "\n"
                  + " Found:\n" + _existingProduct);
        }
        final HashMap<String, TableInfo.Column> _columnsStore = new HashMap<String, TableInfo.Column>(2);
        _columnsStore.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStore = new HashSet<TableInfo.Index>(1);
        _indicesStore.add(new TableInfo.Index("idx_store-name", true, Arrays.asList("name")));
        final TableInfo _infoStore = new TableInfo("store", _columnsStore, _foreignKeysStore, _indicesStore);
        final TableInfo _existingStore = TableInfo.read(_db, "store");
        if (! _infoStore.equals(_existingStore)) {
          return new RoomOpenHelper.ValidationResult(false, "store(alnelin.feirinha.model.room.entity.StoreEntity).\n"
                  + " Expected:\n" + _infoStore + "\n"
                  + " Found:\n" + _existingStore);
        }
        final HashMap<String, TableInfo.Column> _columnsStoreDefaultTranslation = new HashMap<String, TableInfo.Column>(3);
        _columnsStoreDefaultTranslation.put("id_store", new TableInfo.Column("id_store", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreDefaultTranslation.put("translation", new TableInfo.Column("translation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // iso3_country has key position 2 because the primary key is declared as (id_store,
        // iso3_country).
        _columnsStoreDefaultTranslation.put("iso3_country", new TableInfo.Column("iso3_country", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStoreDefaultTranslation = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysStoreDefaultTranslation.add(new TableInfo.ForeignKey("store", "NO ACTION", "NO ACTION", Arrays.asList("id_store"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesStoreDefaultTranslation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStoreDefaultTranslation = new TableInfo("store_default_translation", _columnsStoreDefaultTranslation, _foreignKeysStoreDefaultTranslation, _indicesStoreDefaultTranslation);
        final TableInfo _existingStoreDefaultTranslation = TableInfo.read(_db, "store_default_translation");
        if (! _infoStoreDefaultTranslation.equals(_existingStoreDefaultTranslation)) {
          return new RoomOpenHelper.ValidationResult(false, "store_default_translation(alnelin.feirinha.model.room.entity.StoreDefaultTranslationEntity).\n"
                  + " Expected:\n" + _infoStoreDefaultTranslation + "\n"
                  + " Found:\n" + _existingStoreDefaultTranslation);
        }
        final HashMap<String, TableInfo.Column> _columnsProductStore = new HashMap<String, TableInfo.Column>(2);
        _columnsProductStore.put("id_product", new TableInfo.Column("id_product", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductStore.put("id_store", new TableInfo.Column("id_store", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductStore = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysProductStore.add(new TableInfo.ForeignKey("product", "NO ACTION", "NO ACTION", Arrays.asList("id_product"), Arrays.asList("id")));
        _foreignKeysProductStore.add(new TableInfo.ForeignKey("store", "NO ACTION", "NO ACTION", Arrays.asList("id_store"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesProductStore = new HashSet<TableInfo.Index>(2);
        _indicesProductStore.add(new TableInfo.Index("idx_product_store-id_product", false, Arrays.asList("id_product")));
        _indicesProductStore.add(new TableInfo.Index("idx_product_store-id_store", false, Arrays.asList("id_store")));
        final TableInfo _infoProductStore = new TableInfo("product_store", _columnsProductStore, _foreignKeysProductStore, _indicesProductStore);
        final TableInfo _existingProductStore = TableInfo.read(_db, "product_store");
        if (! _infoProductStore.equals(_existingProductStore)) {
          return new RoomOpenHelper.ValidationResult(false, "product_store(alnelin.feirinha.model.room.entity.ProductStoreEntity).\n"
                  + " Expected:\n" + _infoProductStore + "\n"
                  + " Found:\n" + _existingProductStore);
        }
        final HashMap<String, TableInfo.Column> _columnsFeirinhaProductStore = new HashMap<String, TableInfo.Column>(8);
        _columnsFeirinhaProductStore.put("id_feirinha", new TableInfo.Column("id_feirinha", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeirinhaProductStore.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeirinhaProductStore.put("is_marked", new TableInfo.Column("is_marked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeirinhaProductStore.put("date_created", new TableInfo.Column("date_created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeirinhaProductStore.put("date_updated", new TableInfo.Column("date_updated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeirinhaProductStore.put("quantity", new TableInfo.Column("quantity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeirinhaProductStore.put("id_product", new TableInfo.Column("id_product", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeirinhaProductStore.put("id_store", new TableInfo.Column("id_store", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeirinhaProductStore = new HashSet<TableInfo.ForeignKey>(2);
        // CASCADE is the ON DELETE action here, matching the cascade declared on id_feirinha in
        // the CREATE statement.
        _foreignKeysFeirinhaProductStore.add(new TableInfo.ForeignKey("feirinha", "CASCADE", "NO ACTION", Arrays.asList("id_feirinha"), Arrays.asList("id")));
        // Composite reference: id_product and id_store map pairwise, in this order, to the same
        // columns of product_store.
        _foreignKeysFeirinhaProductStore.add(new TableInfo.ForeignKey("product_store", "NO ACTION", "NO ACTION", Arrays.asList("id_product","id_store"), Arrays.asList("id_product","id_store")));
        final HashSet<TableInfo.Index> _indicesFeirinhaProductStore = new HashSet<TableInfo.Index>(3);
        _indicesFeirinhaProductStore.add(new TableInfo.Index("idx_feirinha_product_store-id_feirinha", false, Arrays.asList("id_feirinha")));
        _indicesFeirinhaProductStore.add(new TableInfo.Index("idx_feirinha_product_store-id_product-id_store", false, Arrays.asList("id_product","id_store")));
        _indicesFeirinhaProductStore.add(new TableInfo.Index("idx_feirinha_product_store-id_product", false, Arrays.asList("id_product")));
        final TableInfo _infoFeirinhaProductStore = new TableInfo("feirinha_product_store", _columnsFeirinhaProductStore, _foreignKeysFeirinhaProductStore, _indicesFeirinhaProductStore);
        final TableInfo _existingFeirinhaProductStore = TableInfo.read(_db, "feirinha_product_store");
        if (! _infoFeirinhaProductStore.equals(_existingFeirinhaProductStore)) {
          return new RoomOpenHelper.ValidationResult(false, "feirinha_product_store(alnelin.feirinha.model.room.entity.FeirinhaProductStoreEntity).\n"
                  + " Expected:\n" + _infoFeirinhaProductStore + "\n"
                  + " Found:\n" + _existingFeirinhaProductStore);
        }
        final HashMap<String, TableInfo.Column> _columnsProductType = new HashMap<String, TableInfo.Column>(3);
        _columnsProductType.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductType.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The not-null flag is false only here, matching the nullable drawable_res_name column in
        // the CREATE statement.
        _columnsProductType.put("drawable_res_name", new TableInfo.Column("drawable_res_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductType = new HashSet<TableInfo.Index>(1);
        _indicesProductType.add(new TableInfo.Index("idx_product_type_drawable_res_name", true, Arrays.asList("drawable_res_name")));
        final TableInfo _infoProductType = new TableInfo("product_type", _columnsProductType, _foreignKeysProductType, _indicesProductType);
        final TableInfo _existingProductType = TableInfo.read(_db, "product_type");
        if (! _infoProductType.equals(_existingProductType)) {
          return new RoomOpenHelper.ValidationResult(false, "product_type(alnelin.feirinha.model.room.entity.ProductTypeEntity).\n"
                  + " Expected:\n" + _infoProductType + "\n"
                  + " Found:\n" + _existingProductType);
        }
        final HashMap<String, TableInfo.Column> _columnsProductTypeTranslation = new HashMap<String, TableInfo.Column>(3);
        // Key positions follow PRIMARY KEY(iso3_country, id_product_type): iso3_country is 1 and
        // id_product_type is 2, the reverse of their column order.
        _columnsProductTypeTranslation.put("id_product_type", new TableInfo.Column("id_product_type", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTypeTranslation.put("iso3_country", new TableInfo.Column("iso3_country", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTypeTranslation.put("translation", new TableInfo.Column("translation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductTypeTranslation = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysProductTypeTranslation.add(new TableInfo.ForeignKey("product_type", "NO ACTION", "NO ACTION", Arrays.asList("id_product_type"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesProductTypeTranslation = new HashSet<TableInfo.Index>(2);
        _indicesProductTypeTranslation.add(new TableInfo.Index("idx_product_type_translation-translation-iso3_country", true, Arrays.asList("translation","iso3_country")));
        _indicesProductTypeTranslation.add(new TableInfo.Index("idx_product_type_translation_id_product_type", false, Arrays.asList("id_product_type")));
        final TableInfo _infoProductTypeTranslation = new TableInfo("product_type_translation", _columnsProductTypeTranslation, _foreignKeysProductTypeTranslation, _indicesProductTypeTranslation);
        final TableInfo _existingProductTypeTranslation = TableInfo.read(_db, "product_type_translation");
        if (! _infoProductTypeTranslation.equals(_existingProductTypeTranslation)) {
          return new RoomOpenHelper.ValidationResult(false, "product_type_translation(alnelin.feirinha.model.room.entity.ProductTypeTranslationEntity).\n"
                  + " Expected:\n" + _infoProductTypeTranslation + "\n"
                  + " Found:\n" + _existingProductTypeTranslation);
        }
        // Reached only after all eight tables have matched their expected layouts.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "28c3ea0b1b200ebe56f4ccf8ea48489d", "81c0b9b71ba05038f4fcdfcbd8556953");
    // Wires the RoomOpenHelper in as the callback, which routes create, upgrade and open events
    // into the delegate above. A null name from the configuration gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room builder, so the concrete SQLite helper in use is chosen
    // there, not here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Double-checked locking: the unsynchronized read returns an existing DAO cheaply, and the
   * second null check inside the lock stops two threads that both saw null from building two
   * instances. Every getter below follows the same pattern with this database as the lock.
   */
  @Override
  public FeirinhaDao feirinhaDao() {
    if (_feirinhaDao != null) {
      return _feirinhaDao;
    } else {
      synchronized(this) {
        if(_feirinhaDao == null) {
          _feirinhaDao = new FeirinhaDao_Impl(this);
        }
        return _feirinhaDao;
      }
    }
  }

  /**
   * Returns the single FeirinhaProductStoreDao_Impl bound to this database and builds it on first
   * use.
   */
  @Override
  public FeirinhaProductStoreDao feirinhaProductStoreDao() {
    if (_feirinhaProductStoreDao != null) {
      return _feirinhaProductStoreDao;
    } else {
      synchronized(this) {
        if(_feirinhaProductStoreDao == null) {
          _feirinhaProductStoreDao = new FeirinhaProductStoreDao_Impl(this);
        }
        return _feirinhaProductStoreDao;
      }
    }
  }

  /**
   * Returns the single ProductDao_Impl for this database and builds it on first use.
   */
  @Override
  public ProductDao productDao() {
    if (_productDao != null) {
      return _productDao;
    } else {
      synchronized(this) {
        if(_productDao == null) {
          _productDao = new ProductDao_Impl(this);
        }
        return _productDao;
      }
    }
  }

  /**
   * Returns the single ProductStoreDao_Impl for this database and builds it on first use.
   */
  @Override
  public ProductStoreDao productStoreDao() {
    if (_productStoreDao != null) {
      return _productStoreDao;
    } else {
      synchronized(this) {
        if(_productStoreDao == null) {
          _productStoreDao = new ProductStoreDao_Impl(this);
        }
        return _productStoreDao;
      }
    }
  }

  /**
   * Returns the single ProductTypeDao_Impl for this database and builds it on first use.
   */
  @Override
  public ProductTypeDao productTypeDao() {
    if (_productTypeDao != null) {
      return _productTypeDao;
    } else {
      synchronized(this) {
        if(_productTypeDao == null) {
          _productTypeDao = new ProductTypeDao_Impl(this);
        }
        return _productTypeDao;
      }
    }
  }

  /**
   * Returns the single ProductTypeTranslationDao_Impl for this database and builds it on first
   * use.
   */
  @Override
  public ProductTypeTranslationDao productTypeTranslationDao() {
    if (_productTypeTranslationDao != null) {
      return _productTypeTranslationDao;
    } else {
      synchronized(this) {
        if(_productTypeTranslationDao == null) {
          _productTypeTranslationDao = new ProductTypeTranslationDao_Impl(this);
        }
        return _productTypeTranslationDao;
      }
    }
  }

  /**
   * Returns the single StoreDao_Impl for this database and builds it on first use.
   */
  @Override
  public StoreDao storeDao() {
    if (_storeDao != null) {
      return _storeDao;
    } else {
      synchronized(this) {
        if(_storeDao == null) {
          _storeDao = new StoreDao_Impl(this);
        }
        return _storeDao;
      }
    }
  }

  /**
   * Returns the single StoreDefaultTranslationDao_Impl for this database and builds it on first
   * use.
   */
  @Override
  public StoreDefaultTranslationDao storeDefaultTranslationDao() {
    if (_storeDefaultTranslationDao != null) {
      return _storeDefaultTranslationDao;
    } else {
      synchronized(this) {
        if(_storeDefaultTranslationDao == null) {
          _storeDefaultTranslationDao = new StoreDefaultTranslationDao_Impl(this);
        }
        return _storeDefaultTranslationDao;
      }
    }
  }
}
