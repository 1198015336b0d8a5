/*
 * Implements BackupRemoteRepository by forwarding each call to one BackupRemoteDataSource method
 * of the same role, where search uses searchLastBackup and download uses downloadBackup. LiveData
 * streams, the suspended BackupData and the cancel result come back unchanged.
 */
package alnelin.feirinha.model.repository.remote.implementation

import androidx.lifecycle.LiveData
import alnelin.feirinha.model.data.BackupData
import alnelin.feirinha.model.datasource.remote.BackupRemoteDataSource
import alnelin.feirinha.model.repository.remote.BackupRemoteRepository
import java.io.File

class GoogleBackupRemoteR(
    private val backupRemoteDataSource: BackupRemoteDataSource
) : BackupRemoteRepository {
    /**
     * Both strings are passed in the interface's order, and only the parameter names differ from
     * it.
     */
    override fun download(backupName: String, filesDirFileNameDownloaded: String): LiveData<BackupData> =
        backupRemoteDataSource.downloadBackup(backupName, filesDirFileNameDownloaded)
    override suspend fun search(backupFileName: String): BackupData =
        backupRemoteDataSource.searchLastBackup(backupFileName)
    override fun backup(file: File): LiveData<BackupData> =
        backupRemoteDataSource.backup(file)
    override fun cancelBackup(cancelledByTheUser: Boolean): Boolean =
        backupRemoteDataSource.cancelBackup(cancelledByTheUser)
}
