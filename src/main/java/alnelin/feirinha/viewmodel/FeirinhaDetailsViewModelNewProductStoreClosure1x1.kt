/*
 * Coroutine body that adds the outer closure's newProductData to the sacolinha through the view
 * model's local repository and returns that call's result.
 */
package alnelin.feirinha.viewmodel

import kotlinx.coroutines.CoroutineScope

class FeirinhaDetailsViewModelNewProductStoreClosure1x1(
    val outer: FeirinhaDetailsViewModelNewProductStoreClosure
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        outer.viewModel.sacolinhaLocalRepository.addProductToSacolinha(
            outer.newProductData
        )
}
