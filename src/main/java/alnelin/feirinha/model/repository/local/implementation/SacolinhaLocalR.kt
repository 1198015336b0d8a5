/*
 * Implements SacolinhaLocalRepository as a pass-through to SacolinhaLocalDataSource, whose
 * matching methods use Feirinha where these use Sacolinha, and arguments keep their order. Methods
 * returning LiveData are plain functions. The one-off reads and all writes are suspend functions
 * and must be called from a coroutine. No state is kept besides the data source, so threading,
 * transactions and null results are decided there.
 */
package alnelin.feirinha.model.repository.local.implementation

import androidx.lifecycle.LiveData
import alnelin.feirinha.model.datasource.local.SacolinhaLocalDataSource
import alnelin.feirinha.model.repository.local.SacolinhaLocalRepository
import alnelin.feirinha.model.room.entity.FeirinhaEntity
import alnelin.feirinha.model.room.entity.FeirinhaProductStoreEntity
import alnelin.feirinha.model.room.entity.ProductEntity
import alnelin.feirinha.model.room.entity.StoreEntity
import alnelin.feirinha.utils.enums.Iso3CountryEnum
import alnelin.feirinha.view.data.DuplicationSetupData
import alnelin.feirinha.view.data.FeirinhaResumeData
import alnelin.feirinha.view.data.ProductDetailsData
import alnelin.feirinha.view.data.ProductTypeAdapterData

class SacolinhaLocalR(
    private val sacolinhaLocalDataSource: SacolinhaLocalDataSource
): SacolinhaLocalRepository {

    /**
     * The data source's LiveData is handed back as is, with no mapping or transformation added
     * here.
     */
    override fun getAllSacolinha(): LiveData<List<FeirinhaResumeData>> = sacolinhaLocalDataSource.getAllFeirinha()
    override fun getSacolinhaResumeById(id: Int): LiveData<FeirinhaResumeData> =
        sacolinhaLocalDataSource.getFeirinhaResumeById(id)
    override fun getSacolinhaProducts(
        sacolinhaId: Int,
        iso3Country: Iso3CountryEnum
    ): LiveData<List<ProductDetailsData>> =
        sacolinhaLocalDataSource.getFeirinhaProducts(sacolinhaId, iso3Country)
    /**
     * Returns null whenever the data source finds nothing for that sacolinhaId, productId and
     * storeId combination.
     */
    override suspend fun getSacolinhaProductStoreById(
        sacolinhaId: Int,
        productId: Int,
        storeId: Int
    ): FeirinhaProductStoreEntity? =
        sacolinhaLocalDataSource.getFeirinhaProductStoreById(sacolinhaId, productId, storeId)

    override suspend fun getAllProductTypesByIso3Country(iso3Country: Iso3CountryEnum): List<ProductTypeAdapterData> =
        sacolinhaLocalDataSource.getAllProductTypesByIso3Country(iso3Country)
    override suspend fun getAllProducts(): List<ProductEntity> = sacolinhaLocalDataSource.getAllProducts()
    /**
     * partialName is forwarded untouched, so any matching or case rules belong to the data source.
     */
    override suspend fun getStoresByPartOfName(partialName: String): List<StoreEntity> =
        sacolinhaLocalDataSource.getStoresByPartOfName(partialName)

    override suspend fun updateSacolinha(feirinhaEntity: FeirinhaEntity): Int = sacolinhaLocalDataSource.updateFeirinha(feirinhaEntity)
    override suspend fun updateProduct(productEntity: ProductEntity): Int = sacolinhaLocalDataSource.updateProduct(productEntity)
    override suspend fun updateSacolinhaProductStore(sacolinhaProductStoreEntity: FeirinhaProductStoreEntity): Int =
        sacolinhaLocalDataSource.updateFeirinhaProductStore(sacolinhaProductStoreEntity)

    override suspend fun createSacolinha(feirinha: FeirinhaEntity): Long = sacolinhaLocalDataSource.createFeirinha(feirinha)
    /**
     * A null from the data source is returned as null, not turned into an error.
     */
    override suspend fun addProductToSacolinha(product: ProductDetailsData): ProductDetailsData? =
        sacolinhaLocalDataSource.addProductToFeirinha(product)

    /**
     * The spread operator re-expands the id array into the data source's vararg, so a call with no
     * ids forwards an empty array.
     */
    override suspend fun deleteSacolinha(vararg id: Int): Int = sacolinhaLocalDataSource.deleteFeirinha(*id)
    override suspend fun deleteSacolinhaProductStore(sacolinhaProductStore: FeirinhaProductStoreEntity): Int =
        sacolinhaLocalDataSource.deleteFeirinhaProductStore(sacolinhaProductStore)
    /**
     * Targets rows by the sacolinha and product id pair, unlike deleteSacolinhaProductStore, which
     * takes a whole FeirinhaProductStoreEntity.
     */
    override suspend fun deleteSacolinhaProductStoreByIdSacolinhaIdProduct(idSacolinha: Int, idProduto: Int): Int =
        sacolinhaLocalDataSource.deleteFeirinhaProductStoreByIdFeirinhaIdProduct(idSacolinha, idProduto)

    /**
     * What gets copied, and what the returned Long means, are decided by duplicateFeirinha.
     */
    override suspend fun duplicateSacolinha(duplicationSetupData: DuplicationSetupData): Long =
        sacolinhaLocalDataSource.duplicateFeirinha(duplicationSetupData)

}
