/*
 * Gives the UI the backup and restore state. Flags and worker ids are read directly from the local
 * repository, while the latest remote backup is loaded asynchronously into LiveData.
 * searchLastBackup sets the loading flag, runs the remote search on the injected dispatcher, then
 * publishes the result and clears the flag.
 */
package alnelin.feirinha.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import alnelin.feirinha.model.data.BACKUP_FILE_NAME
import alnelin.feirinha.model.data.BackupData
import alnelin.feirinha.model.repository.local.BackupRestoreLocalRepository
import alnelin.feirinha.model.repository.remote.BackupRemoteRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BackupRestoreViewModel(
    private val backupRemoteRepository: BackupRemoteRepository,
    private val backupRestoreLocalRepository: BackupRestoreLocalRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseViewModel() {

    private val lastBackup = MutableLiveData<BackupData>()
    private val loadingSearchLastBackup = SingleLiveData<Boolean>()

    /**
     * An upload counts as in progress whenever a resume URI is stored.
     */
    fun isBackupUploadingInProgress() = backupRestoreLocalRepository.getResumeUri() != null

    fun isRestoring() = backupRestoreLocalRepository.isRestoring()

    fun actualRestoreWorkerId() = backupRestoreLocalRepository.getLastRestoreWorkerId()

    fun actualBackupWorkerId() = backupRestoreLocalRepository.getLastBackupWorkerId()

    fun lastBackup(): LiveData<BackupData> = lastBackup

    fun loadingSearchLastBackup(): LiveData<Boolean> = loadingSearchLastBackup

    fun searchLastBackup() {
        loadingSearchLastBackup.value = true
        launch {
            // Only the search runs on the dispatcher, IO by default. The LiveData writes below run
            // on Main, which setValue requires.
            val backupData = withContext(dispatcher) {
                backupRemoteRepository.search(BACKUP_FILE_NAME)
            }

            lastBackup.value = backupData
            loadingSearchLastBackup.value = false
        }
    }

    /**
     * Replaces the shown backup directly, without a remote search.
     */
    fun updateLastBackup(backupUpdate: BackupData) {
        lastBackup.value = backupUpdate
    }
}
