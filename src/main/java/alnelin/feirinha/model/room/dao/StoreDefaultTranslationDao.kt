package alnelin.feirinha.model.room.dao

import androidx.room.Dao
import androidx.room.Insert

import alnelin.feirinha.model.room.entity.StoreDefaultTranslationEntity

/**
 * Provides an access to the [StoreDefaultTranslationEntity] table.
 */
@Dao
interface StoreDefaultTranslationDao {
   /**
    * The default conflict strategy aborts the insert on a duplicate key.
    */
   @Insert
   suspend fun insert(vararg translations: StoreDefaultTranslationEntity): List<Long>

}
