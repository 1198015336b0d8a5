/*
 * Room table holding one name per product type per country. The composite key allows a single
 * translation for each country and product type pair. The unique index on translation plus country
 * stops two product types from sharing a name within one country.
 */
package alnelin.feirinha.model.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import alnelin.feirinha.utils.enums.Iso3CountryEnum

/**
 * Both text columns use NOCASE collation, so within one country the unique index treats "Meat" and
 * "meat" as the same name.
 */
@Entity(
   tableName = "product_type_translation",
   indices = [
      Index(
         name = "idx_product_type_translation-translation-iso3_country",
         value = ["translation", "iso3_country"],
         unique = true
      ),
      Index(
         name = "idx_product_type_translation_id_product_type",
         value = ["id_product_type"]
      ),
   ],
   primaryKeys = ["iso3_country", "id_product_type"],
   foreignKeys = [ForeignKey(entity = ProductTypeEntity::class,
      parentColumns = ["id"],
      childColumns = ["id_product_type"]
   )],
)
data class ProductTypeTranslationEntity(
   @ColumnInfo(name = "id_product_type")
   var idProductType: Int,
   @ColumnInfo(name = "iso3_country", collate = ColumnInfo.NOCASE)
   var iso3Country: Iso3CountryEnum,
   @ColumnInfo(collate = ColumnInfo.NOCASE)
   var translation: String
)
