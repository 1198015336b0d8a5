/*
 * Declares the local operations on feirinhas, on the products and stores linked to them, and on
 * product types. Suspend functions return one result per call, while the LiveData getters supply
 * results that can be observed.
 */
package alnelin.feirinha.model.datasource.local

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

interface SacolinhaLocalDataSource {

    /**
     * The result is nullable, so callers must handle a missing ProductDetailsData.
     */
    suspend fun addProductToFeirinha(productDetails: ProductDetailsData): ProductDetailsData?

    suspend fun createFeirinha(feirinha: FeirinhaEntity): Long

    /**
     * Accepts any number of ids in one call, including none.
     */
    suspend fun deleteFeirinha(vararg ids: Int): Int

    suspend fun deleteFeirinhaProductStore(feirinhaProductStore: FeirinhaProductStoreEntity): Int

    suspend fun deleteFeirinhaProductStoreByIdFeirinhaIdProduct(idFeirinha: Int, idProduct: Int): Int

    /**
     * Takes a DuplicationSetupData and returns a Long, the same result type as createFeirinha.
     */
    suspend fun duplicateFeirinha(setup: DuplicationSetupData): Long

    fun getAllFeirinha(): LiveData<List<FeirinhaResumeData>>

    suspend fun getAllProductTypesByIso3Country(iso3Country: Iso3CountryEnum): List<ProductTypeAdapterData>

    suspend fun getAllProducts(): List<ProductEntity>

    /**
     * Looks up by feirinha, product and store id together, and the result may be null.
     */
    suspend fun getFeirinhaProductStoreById(idFeirinha: Int, idProduct: Int, idStore: Int): FeirinhaProductStoreEntity?

    fun getFeirinhaProducts(idFeirinha: Int, iso3Country: Iso3CountryEnum): LiveData<List<ProductDetailsData>>

    fun getFeirinhaResumeById(idFeirinha: Int): LiveData<FeirinhaResumeData>

    suspend fun getStoresByPartOfName(name: String): List<StoreEntity>

    suspend fun updateFeirinha(feirinha: FeirinhaEntity): Int

    suspend fun updateFeirinhaProductStore(feirinhaProductStore: FeirinhaProductStoreEntity): Int

    suspend fun updateProduct(product: ProductEntity): Int
}
