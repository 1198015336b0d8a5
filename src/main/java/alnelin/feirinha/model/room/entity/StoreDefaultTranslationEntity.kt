/*
 * Room table giving a store a display name per country. The key on id_store and iso3_country
 * allows one translation per store and country, and each id_store must match an existing store.id.
 */
package alnelin.feirinha.model.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import alnelin.feirinha.utils.enums.Iso3CountryEnum

@Entity(
   tableName = "store_default_translation",
   primaryKeys = ["id_store", "iso3_country"],
   foreignKeys = [
      ForeignKey(entity = StoreEntity::class,
         parentColumns = ["id"],
         childColumns = ["id_store"]
      )
   ]
)
data class StoreDefaultTranslationEntity(
   @ColumnInfo(name = "id_store")
   val idStore: Int,
   @ColumnInfo(collate = ColumnInfo.NOCASE)
   val translation: String,
   @ColumnInfo(name = "iso3_country", collate = ColumnInfo.NOCASE)
   val iso3Country: Iso3CountryEnum
)
