/*
 * Looks up stores by exact name, by name fragment, or the placeholder 'none' store, and inserts
 * new ones.
 */
package alnelin.feirinha.model.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import alnelin.feirinha.model.room.entity.StoreEntity

@Dao
interface StoreDao {
   /**
    * The 'none' store is the placeholder whose shown name FeirinhaDao takes from
    * store_default_translation.
    */
   @Query("SELECT * FROM store WHERE name LIKE 'none'")
   suspend fun getDefault(): StoreEntity
   @Query("SELECT * FROM store WHERE name LIKE :name")
   suspend fun getByName(name: String): StoreEntity
   /**
    * GLOB is case-sensitive, so only name is lowercased here, and part must already be lowercase.
    * For example, "merc" matches "Mercado", but "Merc" matches nothing. Any *, ? or [ in part act
    * as wildcards.
    */
   @Query(
      "SELECT * FROM store WHERE lower(name) GLOB '*' || :part || '*'\n" +
      "                     AND lower(name) != 'none'"
   )
   suspend fun getStoresByPartOfName(part: String): List<StoreEntity>
   @Insert(onConflict = OnConflictStrategy.ABORT)
   suspend fun insert(vararg stores: StoreEntity): List<Long>

}
