/*
 * Runs create, update, delete and duplicate calls against the local repository on a background
 * dispatcher, posting each result to its own SingleLiveData for the view to observe. The list
 * comes straight from the repository's LiveData, and reading it through feirinhaList clears the
 * progress flag whenever a list arrives.
 */
package alnelin.feirinha.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import alnelin.feirinha.model.repository.local.SacolinhaLocalRepository
import alnelin.feirinha.model.room.entity.FeirinhaEntity
import alnelin.feirinha.view.data.DuplicationSetupData
import alnelin.feirinha.view.data.FeirinhaResumeData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FeirinhaViewModel(
    private val sacolinhaLocalRepository: SacolinhaLocalRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseViewModel() {

    private val feirinhaListData: LiveData<List<FeirinhaResumeData>> = sacolinhaLocalRepository.getAllSacolinha()

    /**
     * This class only ever sets the flag to false.
     */
    private val progress = SingleLiveData<Boolean>()
    private val rowId = SingleLiveData<Int>()
    private val updateCounter  = SingleLiveData<Int>()
    private val duplicateResult = SingleLiveData<Long>()

    override fun start() {}

    fun delete(vararg ids: Int) {
        launch {
            withContext(dispatcher) { sacolinhaLocalRepository.deleteSacolinha(*ids) }
        }
    }

    fun duplicate(duplicateSetupData: DuplicationSetupData) {
        launch {
            // The value is set only after withContext returns, so observers get the repository's
            // Long once the copy has finished.
            duplicateResult.value = withContext(dispatcher) { sacolinhaLocalRepository.duplicateSacolinha(duplicateSetupData) }
        }
    }

    fun duplicateResult(): LiveData<Long> = duplicateResult

    // Hides the progress indicator once the list has been delivered
    fun feirinhaList(): LiveData<List<FeirinhaResumeData>> =  Transformations.map(feirinhaListData) {
        // Transformations.map runs this lambda only while the returned LiveData is observed, and
        // each call to feirinhaList builds a new mapping.
        progress.value = false
        it
    }

    fun insert(feirinha: FeirinhaEntity) {
        launch { rowId.value = withContext(dispatcher) { sacolinhaLocalRepository.createSacolinha(feirinha).toInt() } }
    }

    fun insertedRowId(): LiveData<Int> = rowId

    fun progress(): LiveData<Boolean> = progress

    fun update(feirinha: FeirinhaEntity) {
        launch { updateCounter.value = withContext(dispatcher) { sacolinhaLocalRepository.updateSacolinha(feirinha) } }
    }

    fun updateCounter(): LiveData<Int> = updateCounter
}
