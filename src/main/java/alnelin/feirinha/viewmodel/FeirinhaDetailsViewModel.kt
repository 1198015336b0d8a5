/*
 * Serves one sacolinha, picked by sacolinhaId, by exposing its resume and product rows from
 * SacolinhaLocalRepository as LiveData, and sends the user's edits back through the repository in
 * launched coroutines. Both LiveData sources are fetched once, at construction. The resume is
 * rounded and copied into feirinhaData, and the product rows are grouped per product and sorted.
 * Most writes are handed to closure objects that get this view model, and their outcomes reach the
 * view through the SingleLiveData fields, with error carrying SQLite failures.
 */
package alnelin.feirinha.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import alnelin.feirinha.model.repository.local.SacolinhaLocalRepository
import alnelin.feirinha.model.room.entity.FeirinhaEntity
import alnelin.feirinha.model.room.entity.FeirinhaProductStoreEntity
import alnelin.feirinha.model.room.entity.IdProductStore
import alnelin.feirinha.model.room.entity.ProductEntity
import alnelin.feirinha.model.room.entity.StoreEntity
import alnelin.feirinha.utils.ceilToDecimalPlaces
import alnelin.feirinha.utils.enums.Iso3CountryEnum
import alnelin.feirinha.view.custom.DECIMAL_PLACES_MONEY
import alnelin.feirinha.view.data.FeirinhaData
import alnelin.feirinha.view.data.FeirinhaResumeData
import alnelin.feirinha.view.data.ProductDetailsData
import alnelin.feirinha.view.data.ProductTypeAdapterData
import alnelin.feirinha.view.data.enums.SqliteExtendedCodeExceptionEnum
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FeirinhaDetailsViewModel(
    internal val sacolinhaLocalRepository: SacolinhaLocalRepository,
    private val sacolinhaId: Int,
    internal val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    iso3CountryEnum: Iso3CountryEnum
) : BaseViewModel() {
    /**
     * Reassigning this later does not re-query products, because productProductsData was built
     * with the value it held at construction.
     */
    internal var iso3Country: Iso3CountryEnum = iso3CountryEnum
    internal val error = SingleLiveData<SqliteExtendedCodeExceptionEnum>()
    private val feirinhaResumeData: LiveData<FeirinhaResumeData> =
        sacolinhaLocalRepository.getSacolinhaResumeById(sacolinhaId)
    internal val howMuchWantSpendWasSetted = SingleLiveData<Int>()
    internal val newFeirinhaProductStoreInserted = SingleLiveData<Boolean>()
    internal val products = MutableLiveData<List<ProductEntity>>()
    internal val productTypes = MutableLiveData<List<ProductTypeAdapterData>>()
    /**
     * This must stay below iso3Country, because property initializers run top to bottom and this
     * call reads the value assigned there.
     */
    private val productProductsData: LiveData<List<ProductDetailsData>> =
        sacolinhaLocalRepository.getSacolinhaProducts(sacolinhaId, iso3Country)
    internal val productStoreUpdated = SingleLiveData<Boolean>()
    internal val stores = MutableLiveData<List<StoreEntity>>()
    internal val productUpdated = SingleLiveData<Int>()
    /**
     * This holds only FeirinhaData's defaults until a feirinhaResume() mapping has run, so
     * createFeirinha() may use a name that is not yet loaded.
     */
    var feirinhaData = FeirinhaData(sacolinhaId)
        internal set

    /**
     * The init block runs after every property initializer above it, so the fields the
     * product-type load fills already exist.
     */
    init {
        loadAllProductTypesByIso()
    }

    override fun start() {
        // nothing to do
    }

    internal fun createFeirinha(): FeirinhaEntity = FeirinhaEntity(sacolinhaId, feirinhaData.name)

    /**
     * Only the three ids are taken from productDetailsData; the remaining fields are set to 0.0,
     * false, 0L and 0L rather than copied.
     */
    fun deleteFeirinhaProductStore(productDetailsData: ProductDetailsData) {
        launch {
            // The repository call runs on dispatcher, which is Dispatchers.IO unless another
            // dispatcher is passed in.
            withContext(dispatcher) {
                sacolinhaLocalRepository.deleteSacolinhaProductStore(
                    FeirinhaProductStoreEntity(
                        productDetailsData.idFeirinha,
                        IdProductStore(
                            productDetailsData.idProduct,
                            productDetailsData.idStore
                        ),
                        0.0,
                        false,
                        0L,
                        0L
                    )
                )
            }
        }
    }

    fun deleteFeirinhaProductStoreByIdFeirinhaIdProduct(idFeirinha: Int, idProduct: Int) {
        // This call is not moved to dispatcher, so it and the error.value assignment below run in
        // whatever context launch uses.
        launch {
            val linesExecutedCount: Int =
                sacolinhaLocalRepository.deleteSacolinhaProductStoreByIdSacolinhaIdProduct(
                    idFeirinha,
                    idProduct
                )

            // A count below 1 means no row was removed; for example, a count of 0 posts
            // SQL_UNKNOWN a single time through SingleLiveData.
            if (linesExecutedCount < 1)
                error.value = SqliteExtendedCodeExceptionEnum.SQL_UNKNOWN
        }
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    fun disableHowMuchWantSpend() {
        launch(block = FeirinhaDetailsViewModelDisableHowMuchWantSpendClosure(this))
    }

    /**
     * This accessor and the ones like it return the mutable fields typed as read-only LiveData, so
     * observers cannot set them.
     */
    fun error(): LiveData<SqliteExtendedCodeExceptionEnum> = error

    /**
     * Each call builds a new mapped LiveData. Rows that share an idProduct become one inner list,
     * so product 7 at stores 1 and 2 gives one list of two rows. groupBy keeps keys in first-seen
     * order before the sort.
     */
    fun feirinhaProducts(): LiveData<List<List<ProductDetailsData>>> =
        Transformations.map(productProductsData) { productDetailsList ->
            productDetailsList
                .asSequence()
                .groupBy { productData -> productData.idProduct }
                .map { mapEntry ->
                    mapEntry.value
                }.let { feirinhaProductList ->
                    sortListByNotMarkedAndName(feirinhaProductList.toList())
                }
        }

    /**
     * This mutates the emitted object in place, rounding both totals up to DECIMAL_PLACES_MONEY.
     * As a side effect it copies the spend settings and name into feirinhaData, turning a null
     * name into "". The copy only happens while the returned LiveData is observed.
     */
    fun feirinhaResume(): LiveData<FeirinhaResumeData> =
        Transformations.map(feirinhaResumeData) { feirinhaResume ->
            feirinhaResume.totalSelectedValue =
                feirinhaResume.totalSelectedValue.ceilToDecimalPlaces(DECIMAL_PLACES_MONEY)
            feirinhaResume.totalValue =
                feirinhaResume.totalValue.ceilToDecimalPlaces(DECIMAL_PLACES_MONEY)
            feirinhaData.apply {
                howMuchWantSpend = feirinhaResume.howMuchWantSpend
                turnOnHowMuchWantSpend = feirinhaResume.isHowMuchWantSpendEnabled
                name = feirinhaResume.name ?: ""
            }
            feirinhaResume
        }

    fun getAllProducts() {
        launch(block = FeirinhaDetailsViewModelGetAllProductsClosure(this))
    }

    fun getStoresByPartOfName(part: String) {
        launch(block = FeirinhaDetailsViewModelGetStoresByPartOfNameClosure(this, part))
    }

    fun howMuchWantSpendWasSetted(): LiveData<Int> = howMuchWantSpendWasSetted

    fun loadAllProductTypesByIso() {
        launch(block = FeirinhaDetailsViewModelLoadAllProductTypesByIsoClosure(this))
    }

    fun newFeirinhaProductStoreInserted(): LiveData<Boolean> = newFeirinhaProductStoreInserted

    /**
     * sacolinhaId is stamped here, before launching, so the new row always belongs to this
     * sacolinha whatever idFeirinha the caller set.
     */
    fun newProductStore(newProductData: ProductDetailsData) {
        newProductData.idFeirinha = sacolinhaId
        launch(block = FeirinhaDetailsViewModelNewProductStoreClosure(this, newProductData))
    }

    fun productStoreUpdated(): LiveData<Boolean> = productStoreUpdated

    fun productTypes(): LiveData<List<ProductTypeAdapterData>> = productTypes

    fun productUpdated(): LiveData<Int> = productUpdated

    fun products(): LiveData<List<ProductEntity>> = products

    @Suppress("BlockingMethodInNonBlockingContext")
    fun setHowMuchWantSpend(howMuchWantSpend: Double, turnOnHowMuchWantSpend: Boolean) {
        launch(
            block = FeirinhaDetailsViewModelSetHowMuchWantSpendClosure(
                this,
                howMuchWantSpend,
                turnOnHowMuchWantSpend
            )
        )
    }

    /**
     * compareBy uses the first key and falls back to the second only on ties. sortedWith is
     * stable, so groups that are equal on both keys keep their grouping order.
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    fun sortListByNotMarkedAndName(products: List<List<ProductDetailsData>>): List<List<ProductDetailsData>> =
        products
            .sortedWith(
                compareBy(
                    FeirinhaDetailsViewModelSortListByNotMarkedAndNameClosure,
                    FeirinhaDetailsViewModelSortListByNotMarkedAndNameClosure2
                )
            )

    fun stores(): LiveData<List<StoreEntity>> = stores

    /**
     * isEdit defaults to false and is passed to the closure unchanged.
     */
    fun updateFeirinhaProductStore(
        newData: ProductDetailsData,
        isEdit: Boolean = false
    ) {
        launch(
            block = FeirinhaDetailsViewModelUpdateFeirinhaProductStoreClosure(
                this,
                newData,
                isEdit
            )
        )
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    fun updateProduct(product: ProductEntity) {
        launch(block = FeirinhaDetailsViewModelUpdateProductClosure(this, product))
    }
}
