/*
 * Saves outer.product with the repository's updateProduct, reached through outer's view model, and
 * returns that call's Int result unchanged; the scope argument is not used.
 */
package alnelin.feirinha.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * Persists the product into database.
 */
@Suppress("SpellCheckingInspection")
class FeirinhaDetailsViewModelUpdateProductClosure1x1(
    val outer: FeirinhaDetailsViewModelUpdateProductClosure
) : suspend (CoroutineScope) -> Int {
    override suspend fun invoke(scope: CoroutineScope): Int {

        // Commit into database
        return outer.viewModel.sacolinhaLocalRepository.updateProduct(outer.product)
    }
}
