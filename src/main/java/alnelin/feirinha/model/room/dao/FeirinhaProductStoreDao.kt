/*
 * Reads, inserts, updates and deletes the rows that tie a list, a product and a store together,
 * each addressed by that id triple.
 */
package alnelin.feirinha.model.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import alnelin.feirinha.model.room.entity.FeirinhaProductStoreEntity

/**
 * Provides an access to the [FeirinhaProductStoreEntity] table.
 */
@Dao
interface FeirinhaProductStoreDao {
   @Query(
      "\n      SELECT * FROM feirinha_product_store\n" +
      "      WHERE id_feirinha = :idFeirinha AND id_product = :idProduct AND id_store = :idStore"
   )
   suspend fun getById(idFeirinha: Int, idProduct: Int, idStore: Int): FeirinhaProductStoreEntity
   /**
    * id_store is left out, so every store row for that product in that list is removed; the result
    * is the number removed.
    */
   @Query(
      "\n      DELETE FROM feirinha_product_store \n" +
      "        WHERE id_feirinha = :idFeirinha AND id_product = :idProduct"
   )
   suspend fun deleteByIdFeirinhaIdProduct(idFeirinha: Int, idProduct: Int): Int
   /**
    * Room matches each passed entity by its primary key and returns the total deleted.
    */
   @Delete
   suspend fun delete(vararg entities: FeirinhaProductStoreEntity): Int
   /**
    * A constraint conflict throws instead of overwriting the row.
    */
   @Insert(onConflict = OnConflictStrategy.ABORT)
   suspend fun insert(entity: FeirinhaProductStoreEntity): Long
   @Update
   suspend fun update(entity: FeirinhaProductStoreEntity): Int

}
