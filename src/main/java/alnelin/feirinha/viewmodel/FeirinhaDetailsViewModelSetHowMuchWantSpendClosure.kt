/*
 * Writes the spending limit and its on/off switch onto the record that viewModel.createFeirinha()
 * returns. It saves that record through the repository on the view model's dispatcher and
 * publishes the update's result in howMuchWantSpendWasSetted.
 */
package alnelin.feirinha.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class FeirinhaDetailsViewModelSetHowMuchWantSpendClosure(
    val viewModel: FeirinhaDetailsViewModel,
    val howMuchWantSpend: Double,
    val turnOnHowMuchWantSpend: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        // Save in database
        viewModel.howMuchWantSpendWasSetted.value = withContext(viewModel.dispatcher) {
            // Update
            viewModel.createFeirinha().let { sacolinha ->
                sacolinha.howMuchWantSpend = howMuchWantSpend
                sacolinha.isHowMuchWantSpendEnabled = turnOnHowMuchWantSpend
                // This call is the let block's last expression, so its result becomes what
                // withContext returns and what howMuchWantSpendWasSetted receives; nothing here
                // catches a failure.
                viewModel.sacolinhaLocalRepository.updateSacolinha(sacolinha)
            }
        }

    }
}
