/*
 * Moves a Room database from schema version 2 to 3 by adding rows, without changing any table. It
 * adds product-type names and the default-store label for three more country codes: IND, CHN and
 * RUS. migrate opens a transaction, runs the three product-type inserters, runs the store inserter
 * last, and then commits. Each new product-type row takes its id from the existing USA row with
 * the matching English name, so those USA rows must already be present. The store rows need the id
 * of the store named 'none', which is read once by a query before the three inserts.
 */
package alnelin.feirinha.model.room.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room runs this object when it opens a database stored at version 2 while the app declares
 * version 3.
 */
val MIGRATION_2_3 = object : Migration(2, 3) {
   override fun migrate(db: SupportSQLiteDatabase) {
      // The writes from all four helpers are committed together only because
      // setTransactionSuccessful is called before endTransaction.
      db.beginTransaction()
      // The three product-type inserters read only rows with iso3_country USA and write only other
      // codes, so their order relative to each other does not change the result.
      insertHinduTranslations(db)
      insertChineseTranslations(db)
      insertRussianTranslations(db)
      insertStoreDefaultTranslations(db)
      db.setTransactionSuccessful()
      db.endTransaction()
   }

   // Adds one row per product type for the IND code. Each call pairs the translated name with the
   // English name of the USA row that supplies the id.
   private fun insertHinduTranslations(database: SupportSQLiteDatabase) {
      database.execSQL(insertProductTypeTranslation("IND", "मादक पेय", "Alcoholic drinks"))
      database.execSQL(insertProductTypeTranslation("IND", "मोटर वाहन", "Automotive"))
      database.execSQL(insertProductTypeTranslation("IND", "बेकरी", "Bakery"))
      database.execSQL(insertProductTypeTranslation("IND", "सफाई के उत्पाद", "Cleaning products"))
      database.execSQL(insertProductTypeTranslation("IND", "\u0915\u092a\u0921\u093c\u0947", "Clothing"))
      database.execSQL(insertProductTypeTranslation("IND", "दुग्ध उत्पाद", "Dairy products"))
      database.execSQL(insertProductTypeTranslation("IND", "इलेक्ट्रानिक्स", "Electronics"))
      database.execSQL(insertProductTypeTranslation("IND", "फल और सब्जी", "Fruits and vegetable"))
      database.execSQL(insertProductTypeTranslation("IND", "फर्नीचर", "Furniture"))
      database.execSQL(insertProductTypeTranslation("IND", "बागवानी", "Gardening"))
      database.execSQL(insertProductTypeTranslation("IND", "अनाज", "Grains"))
      database.execSQL(insertProductTypeTranslation("IND", "सेहत और सुंदरता", "Health and beauty"))
      database.execSQL(insertProductTypeTranslation("IND", "मांस", "Meat"))
      database.execSQL(insertProductTypeTranslation("IND", "दवाइयाँ", "Medicines"))
      database.execSQL(insertProductTypeTranslation("IND", "गैर-मादक पेय", "Non-alcoholic drinks"))
      database.execSQL(insertProductTypeTranslation("IND", "अन्य", "Others"))
      database.execSQL(insertProductTypeTranslation("IND", "पास्ता", "Pastas"))
      database.execSQL(insertProductTypeTranslation("IND", "व्यक्तिगत स्वच्छता", "Personal hygiene"))
      database.execSQL(insertProductTypeTranslation("IND", "मसालों", "Seasonings"))
      database.execSQL(insertProductTypeTranslation("IND", "स्नैक्स", "Snacks"))
      database.execSQL(insertProductTypeTranslation("IND", "खेल और अवकाश", "Sports and leisure"))
      database.execSQL(insertProductTypeTranslation("IND", "मिठाई और व्यवहार करता है", "Sweets and treats"))
      database.execSQL(insertProductTypeTranslation("IND", "खिलौने", "Toys"))
   }

   // Same 23 English names as the IND set, written under the CHN code.
   private fun insertChineseTranslations(database: SupportSQLiteDatabase) {
      database.execSQL(insertProductTypeTranslation("CHN", "有酒精的饮品", "Alcoholic drinks"))
      database.execSQL(insertProductTypeTranslation("CHN", "汽车行业", "Automotive"))
      database.execSQL(insertProductTypeTranslation("CHN", "面包店", "Bakery"))
      database.execSQL(insertProductTypeTranslation("CHN", "清洁产品", "Cleaning products"))
      database.execSQL(insertProductTypeTranslation("CHN", "服装", "Clothing"))
      database.execSQL(insertProductTypeTranslation("CHN", "乳制品", "Dairy products"))
      database.execSQL(insertProductTypeTranslation("CHN", "电子产品", "Electronics"))
      database.execSQL(insertProductTypeTranslation("CHN", "水果和蔬菜", "Fruits and vegetable"))
      database.execSQL(insertProductTypeTranslation("CHN", "家具类", "Furniture"))
      database.execSQL(insertProductTypeTranslation("CHN", "园艺", "Gardening"))
      database.execSQL(insertProductTypeTranslation("CHN", "谷物", "Grains"))
      database.execSQL(insertProductTypeTranslation("CHN", "健康和美丽", "Health and beauty"))
      database.execSQL(insertProductTypeTranslation("CHN", "肉", "Meat"))
      database.execSQL(insertProductTypeTranslation("CHN", "药物", "Medicines"))
      database.execSQL(insertProductTypeTranslation("CHN", "非酒精饮料", "Non-alcoholic drinks"))
      database.execSQL(insertProductTypeTranslation("CHN", "其他", "Others"))
      database.execSQL(insertProductTypeTranslation("CHN", "面食", "Pastas"))
      database.execSQL(insertProductTypeTranslation("CHN", "个人卫生", "Personal hygiene"))
      database.execSQL(insertProductTypeTranslation("CHN", "调味料", "Seasonings"))
      database.execSQL(insertProductTypeTranslation("CHN", "零食", "Snacks"))
      database.execSQL(insertProductTypeTranslation("CHN", "运动休闲", "Sports and leisure"))
      database.execSQL(insertProductTypeTranslation("CHN", "糖果和零食", "Sweets and treats"))
      database.execSQL(insertProductTypeTranslation("CHN", "玩具", "Toys"))
   }

   // Same 23 English names again, written under the RUS code.
   private fun insertRussianTranslations(database: SupportSQLiteDatabase) {
      database.execSQL(insertProductTypeTranslation("RUS", "Алкогольные напитки", "Alcoholic drinks"))
      database.execSQL(insertProductTypeTranslation("RUS", "Автомобильная промышленность", "Automotive"))
      database.execSQL(insertProductTypeTranslation("RUS", "Пекарня", "Bakery"))
      database.execSQL(insertProductTypeTranslation("RUS", "Чистящие средства", "Cleaning products"))
      database.execSQL(insertProductTypeTranslation("RUS", "Одежда", "Clothing"))
      database.execSQL(insertProductTypeTranslation("RUS", "Молочные продукты", "Dairy products"))
      database.execSQL(insertProductTypeTranslation("RUS", "Электроника", "Electronics"))
      database.execSQL(insertProductTypeTranslation("RUS", "Фрукты и овощи", "Fruits and vegetable"))
      database.execSQL(insertProductTypeTranslation("RUS", "Мебель", "Furniture"))
      database.execSQL(insertProductTypeTranslation("RUS", "Садоводство", "Gardening"))
      database.execSQL(insertProductTypeTranslation("RUS", "Зерна", "Grains"))
      database.execSQL(insertProductTypeTranslation("RUS", "Здоровье и красота", "Health and beauty"))
      database.execSQL(insertProductTypeTranslation("RUS", "Мясо", "Meat"))
      database.execSQL(insertProductTypeTranslation("RUS", "Лекарства", "Medicines"))
      database.execSQL(insertProductTypeTranslation("RUS", "Безалкогольные напитки", "Non-alcoholic drinks"))
      database.execSQL(insertProductTypeTranslation("RUS", "Другие", "Others"))
      database.execSQL(insertProductTypeTranslation("RUS", "Пасты", "Pastas"))
      database.execSQL(insertProductTypeTranslation("RUS", "Личная гигиена", "Personal hygiene"))
      database.execSQL(insertProductTypeTranslation("RUS", "Приправы", "Seasonings"))
      database.execSQL(insertProductTypeTranslation("RUS", "Закуски", "Snacks"))
      database.execSQL(insertProductTypeTranslation("RUS", "Спорт и отдых", "Sports and leisure"))
      database.execSQL(insertProductTypeTranslation("RUS", "Сладости и угощения", "Sweets and treats"))
      database.execSQL(insertProductTypeTranslation("RUS", "Игрушки", "Toys"))
   }

   // Looks up the store named 'none' and writes its label in the three codes. The product-type
   // inserters do not depend on this, so it can run after them.
   private fun insertStoreDefaultTranslations(database: SupportSQLiteDatabase) {
      val cursor =
         database.query("SELECT id FROM store WHERE name LIKE 'none'")
      var defaultStoreId: Int
      // moveToNext places the cursor on the first result row, which getInt(0) needs before it can
      // read the id column. The cursor is closed before the inserts run.
      cursor.moveToNext()
      defaultStoreId = cursor.getInt(0)
      cursor.close()
      storeDefaultTranslation(database, "IND", "कोई दुकान नहीं", defaultStoreId)
      storeDefaultTranslation(database, "CHN", "没有商店", defaultStoreId)
      storeDefaultTranslation(database, "RUS", "Нет магазина", defaultStoreId)
   }

   // Returns SQL rather than running it, and the caller passes it to execSQL. The INSERT ...
   // SELECT copies id_product_type from the USA row whose translation equals englishName, so no id
   // is hard-coded. For example, if that row has id 5, the call for Meat with RUS adds the row (5,
   // 'RUS', the given text). When no USA row matches, the SELECT returns nothing, and no row is
   // added, without any error. If two rows match, two rows are added. LIKE acts here as an
   // equality test that ignores ASCII case, since none of the English names contain % or _.
   private fun insertProductTypeTranslation(
      isoCountry: String, translation: String, englishName: String
   ): String {
      return """
         INSERT INTO product_type_translation(id_product_type, iso3_country, translation)
            SELECT id_product_type, '$isoCountry', '$translation' FROM product_type_translation
            WHERE translation LIKE '$englishName' AND iso3_country LIKE 'USA'
      """.trimIndent()
   }

   // Unlike the product-type helper, this one runs its statement itself and inserts exactly one
   // row with the given store id. The column list puts id_store first, matching the order of
   // VALUES.
   private fun storeDefaultTranslation(
      database: SupportSQLiteDatabase, isoCountry: String, translation: String, storeId: Int
   ) {
      database.execSQL("""
         INSERT INTO store_default_translation(id_store, translation, iso3_country)
            VALUES($storeId, '$translation', '$isoCountry')
      """.trimIndent())
   }
}
