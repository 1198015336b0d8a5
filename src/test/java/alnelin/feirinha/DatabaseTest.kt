package alnelin.feirinha

import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import alnelin.feirinha.model.room.DATABASE_NAME
import alnelin.feirinha.model.room.SacolinhaDatabase
import alnelin.feirinha.model.room.entity.IdProductStore
import alnelin.feirinha.model.room.insertDefaultProductTypes
import alnelin.feirinha.model.room.insertDefaultStoreTranslations
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The database: made on the first open, upgraded from older versions by the migrations.
 */
class DatabaseTest : AppTest() {

    /**
     * Gives each category's USA name with its icon, ordered by name, so two runs compare row by
     * row.
     */
    private val icons = "SELECT translation, drawable_res_name FROM product_type JOIN product_type_translation " +
            "ON id = id_product_type WHERE iso3_country = 'USA' ORDER BY 1"
    /**
     * Gives the translations of both tables, ordered by id and then country.
     */
    private val translations = "SELECT id_product_type, iso3_country, translation FROM product_type_translation " +
            "UNION ALL SELECT id_store, iso3_country, translation FROM store_default_translation ORDER BY 1, 2"

    @Test
    fun firstOpenMakesVersion3WithTheInitialData() {
        startApp()
        // Waits until the initial data is written, which happens off the main thread. The default
        // store has 9 rows, one per language.
        waitFor { rows("SELECT COUNT(*) FROM store_default_translation") == listOf(listOf("9")) }

        // user_version holds the schema version Room wrote.
        assertEquals(listOf(listOf("3")), rows("PRAGMA user_version"))
        // 23 categories, each with its own icon and named in the 9 languages; "Others" is the default one
        assertEquals(listOf(listOf("23", "23", "9", "9")), rows("SELECT COUNT(*), COUNT(DISTINCT drawable_res_name), " +
                "MIN(n), MAX(n) FROM product_type JOIN (SELECT id_product_type, COUNT(*) n FROM product_type_translation " +
                "GROUP BY id_product_type) ON id = id_product_type"))
        assertEquals(listOf(listOf("Others", "ic_category_others")), rows(icons.replace("WHERE", "WHERE is_default AND")))
        // the default store "none", named in the 9 languages
        assertEquals(listOf(listOf("none", "9", "No store")), rows("SELECT name, COUNT(*), MAX(CASE iso3_country " +
                "WHEN 'USA' THEN translation END) FROM store JOIN store_default_translation ON id = id_store"))

        // a product of a list is found by list, product and store, in the order the DAO declares them
        val database = koin<SacolinhaDatabase>()
        // The inserts without column names follow each table's column order.
        listOf("INSERT INTO feirinha VALUES (1, 'Feira', 0, 0, 0, 20, 1)", "INSERT INTO product VALUES (2, 'Rice', 3)",
            "INSERT INTO product_store (id_product, id_store) VALUES (2, 1)", "INSERT INTO feirinha_product_store " +
            "(id_feirinha, price, is_marked, date_created, date_updated, quantity, id_product, id_store) VALUES (1, 2.5, 1, 0, 0, 2, 2, 1)"
        ).forEach(database.openHelper.writableDatabase::execSQL)
        // The arguments go in the order the DAO takes them: list 1, product 2, store 1.
        assertEquals(IdProductStore(2, 1), runBlocking { database.feirinhaProductStoreDao().getById(1, 2, 1) }.idProductStore)
    }

    @Test
    fun migrationsUpgradeAVersion1DatabaseKeepingTheUsersLists() {
        // Version 1: version 3 less what the migrations add (the categories' icons, the languages IND, CHN, RUS),
        // with the initial data and a list the user made.
        val made = Room.databaseBuilder(app, SacolinhaDatabase::class.java, DATABASE_NAME).build()
        // This builder adds no data of its own, so the initial data is inserted here by hand.
        runBlocking { insertDefaultProductTypes(made); insertDefaultStoreTranslations(made) }
        val db = made.openHelper.writableDatabase
        // The expected rows are read now, while the data is as a first open writes it.
        val expectedIcons = rows(icons, db)
        val expectedTranslations = rows(translations, db)
        // The index goes first, because SQLite won't drop a column that an index still uses.
        listOf("DELETE FROM product_type_translation WHERE iso3_country IN ('IND', 'CHN', 'RUS')",
            "DELETE FROM store_default_translation WHERE iso3_country IN ('IND', 'CHN', 'RUS')",
            "DROP INDEX idx_product_type_drawable_res_name", "ALTER TABLE product_type DROP COLUMN drawable_res_name",
            "INSERT INTO feirinha VALUES (1, 'Old list', 0, 0, 0, 20, 1)", "INSERT INTO product VALUES (1, 'Rice', 3)",
            "INSERT INTO product_store VALUES (1, 1)", "INSERT INTO feirinha_product_store VALUES (1, 2.5, 1, 0, 0, 2, 1, 1)"
        ).forEach(db::execSQL)
        // With version 1, Room runs both migrations when the app opens the database. It is closed
        // first so that the app opens it afresh.
        db.version = 1
        made.close()

        // the app opens it: MIGRATION_1_2 and MIGRATION_2_3 run, Room checks the schema they leave
        val lists = startApp().findViewById<RecyclerView>(R.id.rvFeirinha)!!
        // The lists screen shows the user's single list once the migrations have run.
        waitFor { lists.adapter!!.itemCount == 1 }
        assertEquals(listOf(listOf("3")), rows("PRAGMA user_version"))
        // each category has its icon again, and the three languages are back, as on a first open
        assertEquals(expectedIcons, rows(icons))
        // Only the id and the language are compared; the translation texts are not.
        assertEquals(expectedTranslations.map { it.take(2) }, rows(translations).map { it.take(2) })
        // The user's list survives with its budget, its product, the price and the mark.
        assertEquals(listOf(listOf("Old list", "20", "Rice", "2.5", "1")), rows("SELECT f.name, how_much_want_spend, " +
                "p.name, price, is_marked FROM feirinha f JOIN feirinha_product_store ON f.id = id_feirinha JOIN product p ON p.id = id_product"))
    }
}
