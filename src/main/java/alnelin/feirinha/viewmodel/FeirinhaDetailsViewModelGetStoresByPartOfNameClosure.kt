/*
 * Asks the local repository for stores matching the given part of a name, running the query on the
 * view model's dispatcher.
 */
package alnelin.feirinha.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class FeirinhaDetailsViewModelGetStoresByPartOfNameClosure(
    val viewModel: FeirinhaDetailsViewModel,
    val part: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The assignment happens after withContext returns, so stores is written on the caller's
        // context rather than the dispatcher.
        viewModel.stores.value = withContext(viewModel.dispatcher) {
            viewModel.sacolinhaLocalRepository.getStoresByPartOfName(part)
        }
    }
}
