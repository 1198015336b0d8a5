/*
 * Builds and holds a single process-wide Room database over eight entity tables, with an abstract
 * DAO accessor for each that Room implements. getDatabase creates the instance lazily under a lock
 * and registers the migration chain and a creation callback. When the database file is first
 * created, that callback launches initialData on the IO dispatcher. initialData fetches the same
 * instance and seeds default product types and then store translations. closesDatabase closes and
 * drops the instance, so the next getDatabase call builds a fresh one.
 */
package alnelin.feirinha.model.room

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteDatabase

import alnelin.feirinha.model.room.dao.FeirinhaDao
import alnelin.feirinha.model.room.dao.FeirinhaProductStoreDao
import alnelin.feirinha.model.room.dao.ProductDao
import alnelin.feirinha.model.room.dao.ProductStoreDao
import alnelin.feirinha.model.room.dao.ProductTypeDao
import alnelin.feirinha.model.room.dao.ProductTypeTranslationDao
import alnelin.feirinha.model.room.dao.StoreDao
import alnelin.feirinha.model.room.dao.StoreDefaultTranslationDao
import alnelin.feirinha.model.room.entity.FeirinhaEntity
import alnelin.feirinha.model.room.entity.FeirinhaProductStoreEntity
import alnelin.feirinha.model.room.entity.ProductEntity
import alnelin.feirinha.model.room.entity.ProductStoreEntity
import alnelin.feirinha.model.room.entity.ProductTypeEntity
import alnelin.feirinha.model.room.entity.ProductTypeTranslationEntity
import alnelin.feirinha.model.room.entity.StoreDefaultTranslationEntity
import alnelin.feirinha.model.room.entity.StoreEntity
import alnelin.feirinha.model.room.migration.MIGRATION_1_2
import alnelin.feirinha.model.room.migration.MIGRATION_2_3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// File static vars

const val DATABASE_NAME = "feirinha"

/**
 * Room compares this with the version stored in the file, so raising it needs a new entry in
 * migrations covering the step from the previous version.
 */
private const val DATABASE_VERSION = 3

@Database(
   entities = [FeirinhaEntity::class, ProductEntity::class, StoreEntity::class, StoreDefaultTranslationEntity::class,
      ProductStoreEntity::class, FeirinhaProductStoreEntity::class, ProductTypeEntity::class,
      ProductTypeTranslationEntity::class],
   version = DATABASE_VERSION)
@TypeConverters(Converters::class)
abstract class SacolinhaDatabase: RoomDatabase() {
   abstract fun feirinhaDao(): FeirinhaDao
   abstract fun feirinhaProductStoreDao(): FeirinhaProductStoreDao
   abstract fun productDao(): ProductDao
   abstract fun productStoreDao(): ProductStoreDao
   abstract fun productTypeDao(): ProductTypeDao
   abstract fun productTypeTranslationDao(): ProductTypeTranslationDao
   abstract fun storeDao(): StoreDao
   abstract fun storeDefaultTranslationDao(): StoreDefaultTranslationDao

   companion object {
      private var instance: SacolinhaDatabase? = null
      /**
       * Room chains these in order, so a version 1 file passes through MIGRATION_1_2 and then
       * MIGRATION_2_3 to reach version 3.
       */
      private val migrations = arrayOf(MIGRATION_1_2, MIGRATION_2_3)

      /**
       * Clearing the field after close makes the next getDatabase call build a new instance
       * instead of returning a closed one.
       */
      fun closesDatabase() {
         instance?.close()
         instance = null
      }

      /**
       * The lock is the companion object, so concurrent first calls still build only one instance.
       */
      @Synchronized
      fun getDatabase(context: Context): SacolinhaDatabase {
         if(instance == null) {
            // The application context keeps the singleton from holding on to a short-lived caller
            // context such as an Activity.
            val builder = Room.databaseBuilder(context.applicationContext, SacolinhaDatabase::class.java, DATABASE_NAME)
               .addCallback(object : Callback() {
                  // Room calls this only when it creates the database file, not on later opens or
                  // after migrations.
                  override fun onCreate(db: SupportSQLiteDatabase) {
                     // Seeding runs in its own IO coroutine, so onCreate returns at once without
                     // waiting for the inserts.
                     CoroutineScope(Dispatchers.IO).launch { initialData(context) }
                     super.onCreate(db)
                  }
               })

            instance = builder.addMigrations(*migrations).build()
         }

         // Non-null here because the branch above assigns the field while the lock is held.
         return instance!!
      }

      /**
       * It is public and suspending, so it can also be called directly, and it obtains the
       * database through getDatabase.
       */
      suspend fun initialData(context: Context) {
         val database = getDatabase(context)

         insertDefaultProductTypes(database)
         insertDefaultStoreTranslations(database)
      }
   }
}
