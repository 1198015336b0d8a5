package alnelin.feirinha.viewmodel

import alnelin.feirinha.model.room.entity.FeirinhaProductStoreEntity
import alnelin.feirinha.model.room.entity.IdProductStore
import alnelin.feirinha.utils.getUtcTimeInSeconds
import alnelin.feirinha.view.data.ProductDetailsData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Update a product store record.
 */
class FeirinhaDetailsViewModelUpdateFeirinhaProductStoreClosure(
    val viewModel: FeirinhaDetailsViewModel,
    val newData: ProductDetailsData,
    val isEdit: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Commit new data to database; update time
        withContext(viewModel.dispatcher) {

            // Load current data
            val productStoreEntity: FeirinhaProductStoreEntity? =
                viewModel.sacolinhaLocalRepository.getSacolinhaProductStoreById(
                    newData.idFeirinha,
                    newData.idProduct,
                    newData.idStore
                )

            // One timestamp is taken before writing, so dateUpdated matches this single commit.
            val utcTimeInSeconds = getUtcTimeInSeconds()
            // If the database record exists
            if (productStoreEntity != null) {
                // Update the product store record
                productStoreEntity.idProductStore = IdProductStore(newData.idProduct, newData.idStore)
                productStoreEntity.dateUpdated = utcTimeInSeconds
                productStoreEntity.isMarked = newData.isMarked
                productStoreEntity.price = newData.price
                productStoreEntity.quantity = newData.quantity

                // Commit to database;
                viewModel.sacolinhaLocalRepository.updateSacolinhaProductStore(productStoreEntity)
            } else {
                // If the database record doesn't exists
                null
            }
        }

        // The flag is set even when no record existed and nothing was written.
        if (isEdit) {
            // Set event indicating the product has been updated from database
            viewModel.productStoreUpdated.value = true
        }
    }
}
