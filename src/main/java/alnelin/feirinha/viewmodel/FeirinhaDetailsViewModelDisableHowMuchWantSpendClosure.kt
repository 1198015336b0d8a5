/*
 * Coroutine body that moves onto the view model's dispatcher and runs
 * FeirinhaDetailsViewModelDisableHowMuchWantSpendClosure1x1 there, passing this closure as its
 * outer reference.
 */
package alnelin.feirinha.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class FeirinhaDetailsViewModelDisableHowMuchWantSpendClosure(
    val viewModel: FeirinhaDetailsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(viewModel.dispatcher, FeirinhaDetailsViewModelDisableHowMuchWantSpendClosure1x1(this))
    }
}
