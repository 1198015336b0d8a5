/*
 * Inserts product-type translations and lists the translated types for one country, ready for an
 * adapter.
 */
package alnelin.feirinha.model.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import alnelin.feirinha.model.room.entity.ProductTypeTranslationEntity
import alnelin.feirinha.utils.enums.Iso3CountryEnum
import alnelin.feirinha.view.data.ProductTypeAdapterData

@Dao
interface ProductTypeTranslationDao {
   @Insert
   suspend fun insert(vararg translations: ProductTypeTranslationEntity): List<Long>
   /**
    * The unqualified id and iso3_country columns resolve to whichever joined table has them.
    * Putting the country filter in the inner join's ON clause filters the same way WHERE would.
    * The aliases match the column names Room maps onto ProductTypeAdapterData, and rows come back
    * sorted alphabetically by translation.
    */
   @Query(
      "\n      SELECT id, drawable_res_name drawableResName, translation FROM product_type_translation \n" +
      "        JOIN product_type ON id=id_product_type AND iso3_country LIKE :iso3Country\n" +
      "      ORDER BY translation\n   "
   )
   suspend fun getAllByIso3Country(iso3Country: Iso3CountryEnum): List<ProductTypeAdapterData>

}
