/*
 * Fetches product types for the view model's ISO3 country on its dispatcher and publishes them to
 * productTypes ordered by translation.
 */
package alnelin.feirinha.viewmodel

import alnelin.feirinha.utils.removeAccents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class FeirinhaDetailsViewModelLoadAllProductTypesByIsoClosure(
    val viewModel: FeirinhaDetailsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Translations are compared with accents removed, so an accented name sorts beside its
        // plain spelling; sortedBy is stable, so equal keys keep repository order.
        viewModel.productTypes.value = withContext(viewModel.dispatcher) {
            // TODO sort it by product (most similar)
            viewModel.sacolinhaLocalRepository
                .getAllProductTypesByIso3Country(viewModel.iso3Country)
                .sortedBy { it.translation.removeAccents() }
        }
    }
}
