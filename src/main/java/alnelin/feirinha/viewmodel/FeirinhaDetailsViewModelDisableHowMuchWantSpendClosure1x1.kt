package alnelin.feirinha.viewmodel

import kotlinx.coroutines.CoroutineScope

// Saves the current sacolinha with the spending limit switched off.
class FeirinhaDetailsViewModelDisableHowMuchWantSpendClosure1x1(
    val closure: FeirinhaDetailsViewModelDisableHowMuchWantSpendClosure
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument goes unused, and all state comes from the view model held by the captured
     * closure.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = closure.viewModel
        val repository = viewModel.sacolinhaLocalRepository
        val feirinhaEntity = viewModel.createFeirinha()
        // The flag is set after createFeirinha, so it overrides whatever that method put there.
        feirinhaEntity.isHowMuchWantSpendEnabled = false
        // The amount is still copied, so the stored value is kept while the limit is off.
        feirinhaEntity.howMuchWantSpend = viewModel.feirinhaData.howMuchWantSpend
        repository.updateSacolinha(feirinhaEntity)
    }
}
