/*
 * A suspend function object for a coroutine. It runs
 * FeirinhaDetailsViewModelUpdateProductClosure1x1, given this closure, on the view model's
 * dispatcher, and once withContext returns it puts the result in productUpdated.
 */
package alnelin.feirinha.viewmodel

import alnelin.feirinha.model.room.entity.ProductEntity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class FeirinhaDetailsViewModelUpdateProductClosure(
    val viewModel: FeirinhaDetailsViewModel,
    val product: ProductEntity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.productUpdated.value = withContext(viewModel.dispatcher, FeirinhaDetailsViewModelUpdateProductClosure1x1(this))
    }
}
