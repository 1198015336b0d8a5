/*
 * Declares the storage contract for sacolinhas, the product and store entries inside them,
 * products, product types and stores. One-shot reads and writes are suspend functions, while the
 * lists and resumes come back as LiveData for callers to observe.
 */
package alnelin.feirinha.model.repository.local

import androidx.lifecycle.LiveData
import alnelin.feirinha.model.room.entity.FeirinhaEntity
import alnelin.feirinha.model.room.entity.FeirinhaProductStoreEntity
import alnelin.feirinha.model.room.entity.ProductEntity
import alnelin.feirinha.model.room.entity.StoreEntity
import alnelin.feirinha.utils.enums.Iso3CountryEnum
import alnelin.feirinha.view.data.DuplicationSetupData
import alnelin.feirinha.view.data.FeirinhaResumeData
import alnelin.feirinha.view.data.ProductDetailsData
import alnelin.feirinha.view.data.ProductTypeAdapterData

/**
 * All functions without [LiveData] must have a custom coroutine scope to be called.
 */
interface SacolinhaLocalRepository {
    suspend fun createSacolinha(entity: FeirinhaEntity): Long
    suspend fun deleteSacolinha(vararg ids: Int): Int
    suspend fun updateSacolinha(entity: FeirinhaEntity): Int
    fun getAllSacolinha(): LiveData<List<FeirinhaResumeData>>
    fun getSacolinhaResumeById(id: Int): LiveData<FeirinhaResumeData>

    /**
     * An entry is found by the sacolinha, product and store ids together, and null is a possible
     * result.
     */
    suspend fun getSacolinhaProductStoreById(idSacolinha: Int, idProduct: Int, idStore: Int): FeirinhaProductStoreEntity?
    suspend fun addProductToSacolinha(productDetails: ProductDetailsData): ProductDetailsData?
    suspend fun deleteSacolinhaProductStore(feirinhaProductStoreEntity: FeirinhaProductStoreEntity): Int
    /**
     * Deletes by sacolinha and product only, with no store id, unlike the delete above that takes
     * a whole entity.
     */
    suspend fun deleteSacolinhaProductStoreByIdSacolinhaIdProduct(idSacolinha: Int, idProduct: Int): Int
    suspend fun updateSacolinhaProductStore(feirinhaProductStoreEntity: FeirinhaProductStoreEntity): Int
    /**
     * The country is part of the query, so the same sacolinha can give different details per
     * Iso3CountryEnum value.
     */
    fun getSacolinhaProducts(idSacolinha: Int, iso3Country: Iso3CountryEnum): LiveData<List<ProductDetailsData>>

    /**
     * Nullable result, so callers must handle null as well as an empty list.
     */
    suspend fun getAllProducts(): List<ProductEntity>?
    suspend fun getAllProductTypesByIso3Country(iso3Country: Iso3CountryEnum): List<ProductTypeAdapterData>
    suspend fun updateProduct(product: ProductEntity): Int
    suspend fun getStoresByPartOfName(name: String): List<StoreEntity>?

    //Create a new sacolinha from an existing one.
    suspend fun duplicateSacolinha(setup: DuplicationSetupData): Long
}
