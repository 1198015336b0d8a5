/*
 * Stores and reads shopping lists ("feirinha") and their products and stores in a Room database,
 * implementing the local data source over several DAOs. Writes that touch several tables run
 * inside one Room transaction, which rolls everything back if an exception escapes. Adding a
 * product and duplicating a list share one step: every missing id is resolved or created first,
 * and only then is the list's product-store row inserted. Reads that return LiveData come straight
 * from the DAOs. Some failures return negative sentinel values from the companion object rather
 * than throwing.
 */
package alnelin.feirinha.model.datasource.local.implementation

import androidx.lifecycle.LiveData
import androidx.room.withTransaction
import alnelin.feirinha.model.datasource.local.SacolinhaLocalDataSource
import alnelin.feirinha.model.room.SacolinhaDatabase
import alnelin.feirinha.model.room.entity.FeirinhaEntity
import alnelin.feirinha.model.room.entity.FeirinhaProductStoreEntity
import alnelin.feirinha.model.room.entity.IdProductStore
import alnelin.feirinha.model.room.entity.ProductEntity
import alnelin.feirinha.model.room.entity.ProductStoreEntity
import alnelin.feirinha.model.room.entity.StoreEntity
import alnelin.feirinha.utils.getUtcTimeInSeconds
import alnelin.feirinha.utils.transformToWildcardList
import alnelin.feirinha.utils.enums.Iso3CountryEnum
import alnelin.feirinha.view.data.DuplicationSetupData
import alnelin.feirinha.view.data.FeirinhaResumeData
import alnelin.feirinha.view.data.ProductDetailsData
import alnelin.feirinha.view.data.ProductTypeAdapterData

class SacolinhaLocalData(private val sacolinhaDatabase: SacolinhaDatabase) :
    SacolinhaLocalDataSource {

    /**
     * Each DAO is fetched once when the object is built, and every method below shares it.
     */
    private val feirinhaDao = sacolinhaDatabase.feirinhaDao()
    private val feirinhaProducStoreDao = sacolinhaDatabase.feirinhaProductStoreDao()
    private val productDao = sacolinhaDatabase.productDao()
    private val productTypeDao = sacolinhaDatabase.productTypeDao()
    private val productTypeTranslationDao = sacolinhaDatabase.productTypeTranslationDao()
    private val storeDao = sacolinhaDatabase.storeDao()
    private val productStoreDao = sacolinhaDatabase.productStoreDao()

    /**
     * Fills in missing ids on dataProduct in a fixed order: product type, product, store,
     * product-store link, and finally the list row. Each later step needs the ids set by the
     * earlier ones. The same object is changed in place and returned, so the caller gets the
     * resolved ids. For example, idProduct 0 with name " Rice " looks up "Rice" and, if no product
     * has that name, inserts it with id 0 so Room assigns a new one, such as 7.
     */
    override suspend fun addProductToFeirinha(dataProduct: ProductDetailsData): ProductDetailsData {
        sacolinhaDatabase.withTransaction {
            // An id of 0 means the type is unset. If there is no default type, idProductType stays
            // 0.
            if (dataProduct.idProductType == 0) {
                val default = productTypeDao.getDefault()
                if (default != null) {
                    dataProduct.idProductType = default.id
                }
            }
            if (dataProduct.idProduct == 0) {
                // Names are trimmed before both lookup and insert, so " Rice" and "Rice" match the
                // same row.
                val product = productDao.getByName(dataProduct.productName.trim())
                if (product != null) {
                    dataProduct.idProduct = product.id
                } else {
                    val newProduct = ProductEntity(
                        0,
                        dataProduct.productName.trim(),
                        dataProduct.idProductType
                    )
                    val productsIds = productDao.insert(newProduct)
                    // If the insert returns no ids, idProduct stays 0.
                    if (productsIds.isNotEmpty()) {
                        dataProduct.idProduct = productsIds[0].toInt()
                    }
                }
            }
            // A blank store name selects the default store, and that store's trimmed name is
            // written back to dataProduct.
            if (dataProduct.storeName.isBlank()) {
                val storeEntity = storeDao.getDefault()
                dataProduct.idStore = storeEntity.id
                dataProduct.storeName = storeEntity.name.trim()
            } else {
                val store = storeDao.getByName(dataProduct.storeName.trim())
                if (store != null) {
                    dataProduct.idStore = store.id
                } else {
                    val newStore = StoreEntity(0, dataProduct.storeName.trim())
                    val storeIds = storeDao.insert(newStore)
                    dataProduct.idStore = storeIds[0].toInt()
                }
            }
            // The product-store link is created only when this pair of ids has no row yet. The
            // list row below refers to the pair by its composite key.
            val productStore = productStoreDao.exists(dataProduct.idProduct, dataProduct.idStore)
            if (productStore == null) {
                val newProductStore = ProductStoreEntity(
                    IdProductStore(dataProduct.idProduct, dataProduct.idStore)
                )
                productStoreDao.insert(newProductStore)
            }
            // One timestamp is used for both created and updated, so a new row starts with equal
            // dates.
            val now = getUtcTimeInSeconds()
            val newFeirinhaProductStore = FeirinhaProductStoreEntity(
                idFeirinha = dataProduct.idFeirinha,
                idProductStore = IdProductStore(dataProduct.idProduct, dataProduct.idStore),
                price = dataProduct.price,
                isMarked = dataProduct.isMarked,
                dateCreated = now,
                dateUpdated = now,
                quantity = dataProduct.quantity
            )

            feirinhaProducStoreDao.insert(newFeirinhaProductStore)
        }
        return dataProduct
    }

    /**
     * Trims the name and stamps both dates before the duplicate check. The check queries by
     * dateCreated, so the dates must be set first. Returns the new row id, or
     * EXISTS_FEIRINHA_WITH_SAME_NAME_IN_SAME_DAY (-1) without inserting. The entity passed in is
     * changed in place.
     */
    override suspend fun createFeirinha(feirinhaEntity: FeirinhaEntity): Long {
        feirinhaEntity.name = feirinhaEntity.name.trim()

        // define set feirinha creation and update datetime to the current date
        val now = getUtcTimeInSeconds()
        feirinhaEntity.dateCreated = now
        feirinhaEntity.dateUpdated = now

        if (this.existsFeirinhaWithSameNameInSameDay(feirinhaEntity)) {
            return EXISTS_FEIRINHA_WITH_SAME_NAME_IN_SAME_DAY
        }

        return feirinhaDao.insert(feirinhaEntity)
    }

    /**
     * Returns the count the DAO reports for the given ids.
     */
    override suspend fun deleteFeirinha(vararg feirinhasIds: Int): Int {
        return feirinhaDao.delete(*feirinhasIds)
    }

    override suspend fun deleteFeirinhaProductStore(feirinhaProductStoreEntity: FeirinhaProductStoreEntity): Int {
        return feirinhaProducStoreDao.delete(feirinhaProductStoreEntity)
    }

    override suspend fun deleteFeirinhaProductStoreByIdFeirinhaIdProduct(
        idFeirinha: Int,
        idProduct: Int
    ): Int {
        return feirinhaProducStoreDao.deleteByIdFeirinhaIdProduct(idFeirinha, idProduct)
    }

    /**
     * Returns 0 when the source list is not found and -1 when createFeirinha rejects the name.
     * Otherwise it returns the new list's id. Each product row is copied with its options applied:
     * marked only if maintainMarkAsBought is set and the source row is marked, price reset to 0.0
     * and quantity reset to 1.0 unless they are kept.
     */
    override suspend fun duplicateFeirinha(data: DuplicationSetupData): Long {
        var newFeirinhaId: Long = 0
        sacolinhaDatabase.withTransaction {
            // return@withTransaction leaves only the lambda. Nothing has been written yet, and
            // newFeirinhaId is still 0.
            val fromFeirinha = feirinhaDao.getById(data.fromFeirinha.id) ?: return@withTransaction
            val newFeirinha = FeirinhaEntity(name = data.newFeirinhaName)
            if (data.maintainHowMuchWantSpend) {
                newFeirinha.apply {
                    this.isHowMuchWantSpendEnabled = fromFeirinha.isHowMuchWantSpendEnabled
                    this.howMuchWantSpend = fromFeirinha.howMuchWantSpend
                }
            }
            newFeirinhaId = createFeirinha(newFeirinha)
            // A sentinel of -1 (or any id below 1) stops the copy before any product row is
            // inserted.
            if (newFeirinhaId < 1) {
                return@withTransaction
            }
            val products = feirinhaDao.getProductsNoLiveData(
                fromFeirinha.id,
                data.iso3Country
            )
            products.forEach {
                // Each copied row gets its own timestamp, taken when that row is built.
                val now = getUtcTimeInSeconds()
                val newProduct = FeirinhaProductStoreEntity(
                    idFeirinha = newFeirinhaId.toInt(),
                    idProductStore = IdProductStore(it.idProduct, it.idStore),
                    isMarked = data.maintainMarkAsBought && it.isMarked,
                    price = if (data.maintainPrice) it.price else 0.0,
                    quantity = if (data.maintainQuantity) it.quantity else 1.0,
                    dateCreated = now,
                    dateUpdated = now
                )
                feirinhaProducStoreDao.insert(newProduct)
            }
        }
        return newFeirinhaId
    }

    /**
     * Treats any positive count from the DAO for this name and creation timestamp as a duplicate.
     * createFeirinha relies on this to refuse a second list with the same name on the same day.
     */
    suspend fun existsFeirinhaWithSameNameInSameDay(
        feirinhaEntity: FeirinhaEntity
    ): Boolean {
        val count = feirinhaDao.countFeirinhaByNameAndDay(
            feirinhaEntity.name,
            feirinhaEntity.dateCreated
        )
        return count > 0
    }

    override fun getAllFeirinha(): LiveData<List<FeirinhaResumeData>> {
        return feirinhaDao.getAll()
    }

    override suspend fun getAllProductTypesByIso3Country(iso3Country: Iso3CountryEnum): List<ProductTypeAdapterData> {
        return productTypeTranslationDao.getAllByIso3Country(iso3Country)
    }

    override suspend fun getAllProducts(): List<ProductEntity> {
        return productDao.getAll()
    }

    override suspend fun getFeirinhaProductStoreById(
        idFeirinha: Int,
        idProduct: Int,
        idStore: Int
    ): FeirinhaProductStoreEntity {
        return feirinhaProducStoreDao.getById(idFeirinha, idProduct, idStore)
    }

    override fun getFeirinhaProducts(
        idFeirinha: Int,
        iso3Country: Iso3CountryEnum
    ): LiveData<List<ProductDetailsData>> {
        return feirinhaDao.getProducts(idFeirinha, iso3Country)
    }

    override fun getFeirinhaResumeById(idFeirinha: Int): LiveData<FeirinhaResumeData> {
        return feirinhaDao.getFeirinhaResumeById(idFeirinha)
    }

    /**
     * The search text is trimmed and expanded by transformToWildcardList into the patterns the
     * store query matches against.
     */
    override suspend fun getStoresByPartOfName(partStoreName: String): List<StoreEntity> {
        return storeDao.getStoresByPartOfName(
            transformToWildcardList(partStoreName.trim())
        )
    }

    /**
     * Loads the stored row and copies only the name and spending fields onto it, then refreshes
     * dateUpdated. dateCreated and any other stored fields stay as they were. Returns
     * FEIRINHA_NOT_EXISTS (-2) when the id is not found, otherwise the DAO's update count.
     */
    override suspend fun updateFeirinha(feirinhaEntity: FeirinhaEntity): Int {
        val sourceFeirinha = feirinhaDao.getById(feirinhaEntity.id)
            ?: return FEIRINHA_NOT_EXISTS
        sourceFeirinha.name = feirinhaEntity.name
        sourceFeirinha.dateUpdated = getUtcTimeInSeconds()
        sourceFeirinha.howMuchWantSpend = feirinhaEntity.howMuchWantSpend
        sourceFeirinha.isHowMuchWantSpendEnabled = feirinhaEntity.isHowMuchWantSpendEnabled
        return feirinhaDao.update(sourceFeirinha)
    }

    override suspend fun updateFeirinhaProductStore(feirinhaProductStore: FeirinhaProductStoreEntity): Int {
        return feirinhaProducStoreDao.update(feirinhaProductStore)
    }

    override suspend fun updateProduct(productEntity: ProductEntity): Int {
        return productDao.update(productEntity)
    }

    companion object {
        /**
         * Both sentinels are negative, so callers can tell them apart from row ids and update
         * counts, which are zero or more.
         */
        const val EXISTS_FEIRINHA_WITH_SAME_NAME_IN_SAME_DAY: Long = -1L
        const val FEIRINHA_NOT_EXISTS: Int = -2
    }
}
