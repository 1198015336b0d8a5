/*
 * Reads the default product type and inserts new types.
 */
package alnelin.feirinha.model.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import alnelin.feirinha.model.room.entity.ProductTypeEntity

/**
 * Provides an access to the [ProductTypeEntity] table.
 */
@Dao
interface ProductTypeDao {
   /**
    * Relies on a row flagged is_default = 1 being present; with several such rows, Room returns
    * the first one read.
    */
   @Query("SELECT * FROM product_type WHERE is_default = 1")
   suspend fun getDefault(): ProductTypeEntity
   @Insert
   suspend fun insert(productType: ProductTypeEntity): Long

}
