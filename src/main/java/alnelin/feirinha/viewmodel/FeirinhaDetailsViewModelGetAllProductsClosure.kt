/*
 * Reads every product from the local repository on the view model's dispatcher, then writes the
 * returned list into the products holder.
 */
package alnelin.feirinha.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class FeirinhaDetailsViewModelGetAllProductsClosure(
    val viewModel: FeirinhaDetailsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.products.value = withContext(viewModel.dispatcher) {
            viewModel.sacolinhaLocalRepository.getAllProducts()
        }
    }
}
