/*
 * Room queries for shopping lists and the product rows attached to them. Summary queries LEFT JOIN
 * feirinha_product_store and aggregate price times quantity into total and marked values. The
 * product query resolves each row's store name and product-type translation for a given
 * Iso3CountryEnum, which reaches SQL as its name through Converters. Methods returning LiveData
 * are observed by the UI and re-run when their tables change, while suspend variants give one-shot
 * reads.
 */
package alnelin.feirinha.model.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import alnelin.feirinha.model.room.entity.FeirinhaEntity
import alnelin.feirinha.utils.enums.Iso3CountryEnum
import alnelin.feirinha.view.data.FeirinhaResumeData
import alnelin.feirinha.view.data.ProductDetailsData

// Static stuff

private const val DATE_COMPARE_FORMAT = "%Y-%m-%d"

/**
 * Because of the LEFT JOIN, a list with no products still yields a row with totalItems 0, but its
 * SUM columns come back null. Lists sort by the number of products not yet marked, then by newest.
 * For example, 5 products with 2 marked gives 3, which sorts ahead of a list with 1 left. A
 * product bought in two stores counts once in totalItems but adds twice to totalValue.
 */
private const val SELECT_GET_ALL =
      "\n      SELECT DISTINCT f.rowid id, f.name, f.date_created, f.is_closed, f.how_much_want_spend,\n" +
      "         COUNT(DISTINCT fps.id_product) totalItems, f.is_how_much_want_spend_enabled,\n" +
      "         SUM(CASE WHEN fps.is_marked\n" +
      "                THEN fps.price * fps.quantity\n" +
      "                ELSE 0 END) totalSelectedValue,\n" +
      "         SUM(fps.price * fps.quantity) totalValue,\n" +
      "         (SELECT COUNT(DISTINCT fps_.id_product)\n" +
      "          FROM feirinha f_ LEFT JOIN feirinha_product_store fps_\n" +
      "            ON fps_.id_feirinha = f.rowid AND fps_.is_marked = 1) totalSelected\n" +
      "      FROM feirinha f LEFT JOIN feirinha_product_store fps\n" +
      "         ON f.rowid = fps.id_feirinha\n" +
      "      GROUP BY f.rowid\n" +
      "      ORDER BY totalItems - totalSelected DESC, f.date_created DESC\n   "

/**
 * Without GROUP BY these aggregates always produce exactly one row in SQLite. For an id that does
 * not exist, the non-aggregated columns of that row are null.
 */
private const val SELECT_GET_BY_ID =
      "\n      SELECT DISTINCT f.rowid id, f.name, f.date_created, f.is_closed, f.how_much_want_spend,\n" +
      "         COUNT(DISTINCT fps.id_product) totalItems, f.is_how_much_want_spend_enabled,\n" +
      "         SUM(CASE WHEN fps.is_marked\n" +
      "                THEN fps.price * fps.quantity\n" +
      "                ELSE 0 END) totalSelectedValue,\n" +
      "         SUM(fps.price * fps.quantity) totalValue,\n" +
      "         (SELECT COUNT(DISTINCT fps_.id_product)\n" +
      "          FROM feirinha f_ JOIN feirinha_product_store fps_\n" +
      "            ON fps_.id_feirinha = f_.rowid AND fps_.is_marked = 1\n" +
      "            AND fps_.id_feirinha = :idFeirinha\n" +
      "         ) totalSelected\n" +
      "      FROM feirinha f LEFT JOIN feirinha_product_store fps\n" +
      "         ON fps.id_feirinha = f.rowid\n" +
      "      WHERE f.rowid = :idFeirinha\n   "

/**
 * Inner joins drop any product whose type has no translation for the requested country. Stores
 * named 'none' take their displayed name from store_default_translation for the same country, or
 * null if no translation exists. LIKE with no wildcards acts as a case-insensitive equality check
 * for ASCII text.
 */
private const val SELECT_GET_PRODUCTS =
      "\n   SELECT DISTINCT \n" +
      "      p.name productName, fps.id_feirinha, fps.id_product, fps.id_store,\n" +
      "      fps.price, fps.is_marked, fps.quantity,\n" +
      "      CASE \n" +
      "         WHEN s.name LIKE 'none' THEN\n" +
      "            (SELECT translation FROM store_default_translation\n" +
      "             WHERE id_store=s.id AND iso3_country LIKE :iso3Country)\n" +
      "         ELSE s.name \n" +
      "      END storeName, \n" +
      "      ptt.id_product_type idProductType, ptt.translation productTypeName,\n" +
      "      pt.drawable_res_name productTypeDrawableResName\n" +
      "   FROM feirinha f JOIN feirinha_product_store fps\n" +
      "      ON f.rowid=:idFeirinha AND f.rowid=fps.id_feirinha JOIN product p ON p.id=fps.id_product\n" +
      "      JOIN store s ON s.id=fps.id_store JOIN product_type_translation ptt\n" +
      "      ON ptt.id_product_type=p.id_type AND ptt.iso3_country LIKE :iso3Country JOIN product_type pt\n" +
      "      ON pt.id=ptt.id_product_type\n"


/**
 * date and date_created are both read as seconds since the epoch and formatted as UTC
 * year-month-day, so any two times on the same UTC day match. The name LIKE is case-insensitive
 * and treats % and _ as wildcards.
 */
private const val COUNT_FEIRINHA_BY_DATE =
   """
      SELECT COUNT(id) FROM feirinha WHERE name LIKE :name
        AND strftime('${DATE_COMPARE_FORMAT}', date_created, 'unixepoch') LIKE
            strftime('${DATE_COMPARE_FORMAT}', :date, 'unixepoch')
   """

@Dao
interface FeirinhaDao {
   /**
    * ABORT makes a key conflict throw instead of replacing the row; the result is the new rowid.
    */
   @Insert(onConflict = OnConflictStrategy.ABORT)
   suspend fun insert(feirinha: FeirinhaEntity): Long
   /**
    * Not suspending, so callers must run it off the main thread, where Room's main-thread check
    * would reject it. Returns the number of rows updated.
    */
   @Update
   fun update(feirinha: FeirinhaEntity): Int
   @Query("SELECT * from feirinha WHERE id = :feirinhaId")
   suspend fun getById(feirinhaId: Int): FeirinhaEntity
   /**
    * Room re-runs this whenever feirinha or feirinha_product_store change and emits the new list.
    */
   @Query(SELECT_GET_ALL)
   fun getAll(): LiveData<List<FeirinhaResumeData>>
   @Query(SELECT_GET_BY_ID)
   fun getFeirinhaResumeById(idFeirinha: Int): LiveData<FeirinhaResumeData>
   /**
    * Same SQL as getProducts, but it reads once instead of observing.
    */
   @Query(SELECT_GET_PRODUCTS)
   suspend fun getProductsNoLiveData(idFeirinha: Int, iso3Country: Iso3CountryEnum): List<ProductDetailsData>
   @Query(SELECT_GET_PRODUCTS)
   fun getProducts(idFeirinha: Int, iso3Country: Iso3CountryEnum): LiveData<List<ProductDetailsData>>
   /**
    * Each vararg id becomes one element of the IN list; the result is the number of rows deleted.
    */
   @Query("DELETE FROM feirinha WHERE id IN(:ids)")
   suspend fun delete(vararg ids: Int): Int
   /**
    * A null name makes LIKE yield NULL, so the count is 0.
    */
   @Query(COUNT_FEIRINHA_BY_DATE)
   suspend fun countFeirinhaByNameAndDay(name: String?, date: Long): Int

}
