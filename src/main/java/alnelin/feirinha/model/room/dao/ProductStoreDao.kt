/*
 * Looks up and inserts product-store pairings; callers can test with exists first, since insert
 * throws on a constraint conflict.
 */
package alnelin.feirinha.model.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import alnelin.feirinha.model.room.entity.ProductStoreEntity

/**
 * Provides an access to the [ProductStoreEntity] table.
 */
@Dao
interface ProductStoreDao {
   /**
    * Returns the matching row, or null if there is none, rather than a boolean.
    */
   @Query("SELECT * FROM product_store WHERE id_product = :idProduct AND id_store = :idStore")
   suspend fun exists(idProduct: Int, idStore: Int): ProductStoreEntity?
   @Insert(onConflict = OnConflictStrategy.ABORT)
   suspend fun insert(productStore: ProductStoreEntity): Long

}
