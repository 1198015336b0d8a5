/*
 * Migrates the schema from version 1 to 2. It adds a drawable_res_name column to product_type,
 * fills it for each built-in category by matching that category's USA translation, and then
 * indexes the column as unique. All of these steps run in one transaction.
 */
package alnelin.feirinha.model.room.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Builds an UPDATE that sets the icon name on the product type whose USA translation matches the
 * given text. LIKE without wildcards acts as a case-insensitive equality test for ASCII text. If
 * nothing matches, the subquery gives NULL and no row changes.
 */
private fun updateProductType(resName: String, translation: String): String =
   """
         UPDATE product_type SET drawable_res_name='${resName}'
         WHERE id=(
            SELECT id_product_type FROM product_type_translation WHERE iso3_country LIKE 'USA'
               AND translation LIKE '${translation}'
         )
      """.trimIndent()

val MIGRATION_1_2 = object : Migration(1, 2) {
   override fun migrate(database: SupportSQLiteDatabase) {
      // The column must exist before the updates write to it. The unique index comes last, and
      // rows left NULL do not clash because SQLite unique indexes allow repeated NULLs.
      database.beginTransaction()

      //create resource column
      database.execSQL("ALTER TABLE product_type ADD COLUMN drawable_res_name TEXT")

      //update values of new column
      database.execSQL(updateProductType("ic_category_alcoholic", "Alcoholic drinks"))
      database.execSQL(updateProductType("ic_category_automotive", "Automotive"))
      database.execSQL(updateProductType("ic_category_bakery", "Bakery"))
      database.execSQL(updateProductType("ic_category_cleaning", "Cleaning products"))
      database.execSQL(updateProductType("ic_category_clothing", "Clothing"))
      database.execSQL(updateProductType("ic_category_dairy", "Dairy products"))
      database.execSQL(updateProductType("ic_category_eletronic", "Electronics"))
      database.execSQL(updateProductType("ic_category_fruits_vegetables", "Fruits and vegetable"))
      database.execSQL(updateProductType("ic_category_furniture", "Furniture"))
      database.execSQL(updateProductType("ic_category_gardening", "Gardening"))
      database.execSQL(updateProductType("ic_category_grains", "Grains"))
      database.execSQL(updateProductType("ic_category_healthy_beauty", "Health and beauty"))
      database.execSQL(updateProductType("ic_category_meat", "Meat"))
      database.execSQL(updateProductType("ic_category_medicine", "Medicines"))
      database.execSQL(updateProductType("ic_category_no_alcoholic", "Non-alcoholic drinks"))
      database.execSQL(updateProductType("ic_category_others", "Others"))
      database.execSQL(updateProductType("ic_category_pastas", "Pastas"))
      database.execSQL(updateProductType("ic_category_personal_hygiene", "Personal hygiene"))
      database.execSQL(updateProductType("ic_category_seasonings", "Seasonings"))
      database.execSQL(updateProductType("ic_category_snacks", "Snacks"))
      database.execSQL(updateProductType("ic_category_sports_leisure", "Sports and leisure"))
      database.execSQL(updateProductType("ic_category_sweets_treats", "Sweets and treats"))
      database.execSQL(updateProductType("ic_category_toys", "Toys"))

      // create index for new column
      database.execSQL("CREATE UNIQUE INDEX idx_product_type_drawable_res_name ON product_type(drawable_res_name)")

      // Marks the transaction as successful, so endTransaction commits it. Ending without this
      // call would roll back every change above.
      database.setTransactionSuccessful()
      database.endTransaction()
   }
}
