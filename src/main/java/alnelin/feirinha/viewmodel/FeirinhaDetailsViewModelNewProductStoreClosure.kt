/*
 * Runs the step built from this closure on the view model's dispatcher, then sets
 * newFeirinhaProductStoreInserted to true, but only when that step returns without throwing.
 */
package alnelin.feirinha.viewmodel

import alnelin.feirinha.view.data.ProductDetailsData
import alnelin.feirinha.view.data.enums.defineCodeException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class FeirinhaDetailsViewModelNewProductStoreClosure(
    val viewModel: FeirinhaDetailsViewModel,
    val newProductData: ProductDetailsData
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Insert data
            withContext(viewModel.dispatcher, FeirinhaDetailsViewModelNewProductStoreClosure1x1(this))
            // Set flag to indicate the new data has been inserted into database
            viewModel.newFeirinhaProductStoreInserted.value = true
        } catch (ex: Exception) {
            // Any Exception from the dispatched step skips the inserted flag, so observers see
            // only the mapped error code.
            viewModel.error.value = defineCodeException(ex)
        }
    }
}
