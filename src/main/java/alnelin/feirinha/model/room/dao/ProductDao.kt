/*
 * Room accessors for product rows: bulk insert, full listing, lookup by name, and update.
 */
package alnelin.feirinha.model.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import alnelin.feirinha.model.room.entity.ProductEntity

@Dao
interface ProductDao {
   @Insert(onConflict = OnConflictStrategy.ABORT)
   suspend fun insert(vararg products: ProductEntity): List<Long>
   @Query("SELECT * FROM product")
   suspend fun getAll(): List<ProductEntity>
   /**
    * LIKE is case-insensitive for ASCII and treats % and _ in name as wildcards; the result is
    * null when nothing matches.
    */
   @Query("SELECT * FROM product WHERE name LIKE :name")
   suspend fun getByName(name: String): ProductEntity?
   @Update
   suspend fun update(product: ProductEntity): Int

}
