/*
 * Implements BackupRestoreLocalRepository by forwarding each call, with unchanged arguments, to
 * one BackupRestoreLocalDataSource. That data source's methods handle the backup and restore
 * worker ids, the resume URI, the restoring flag and per-work download content ranges. The class
 * holds no other state, so null for absent values and the Boolean success results come straight
 * from the data source.
 */
package alnelin.feirinha.model.repository.local.implementation

import alnelin.feirinha.model.datasource.local.BackupRestoreLocalDataSource
import alnelin.feirinha.model.repository.local.BackupRestoreLocalRepository

class GoogleBackupLocalR(
    private val backupRestoreLocalDataSource: BackupRestoreLocalDataSource
) : BackupRestoreLocalRepository
{
    // Return types here and on saveBackupDownloadContentRange are inferred from the data source's
    // methods, while the other writes declare Boolean explicitly.
    override fun deleteBackupDownloadContentRange(workId: String) =
        backupRestoreLocalDataSource.deleteBackupDownloadContentRange(workId)

    override fun getBackupDownloadContentRange(workId: String): String? =
        backupRestoreLocalDataSource.getBackupDownloadContentRange(workId)

    // Calls the data source's getLasBackupWorkerId as it is named, and saveLastBackupWorkerId
    // below likewise calls saveLasBackupWorkerId.
    override fun getLastBackupWorkerId(): String? =
        backupRestoreLocalDataSource.getLasBackupWorkerId()

    override fun getLastRestoreWorkerId(): String? =
        backupRestoreLocalDataSource.getLastRestoreWorkerId()

    // The repository's resume URI methods map onto the data source's getLastResumeUri,
    // saveLastResumeUri and removeLastResumableUri.
    override fun getResumeUri(): String? =
        backupRestoreLocalDataSource.getLastResumeUri()

    override fun isRestoring(): Boolean =
        backupRestoreLocalDataSource.isRestoring()

    override fun removeResumableUri(): Boolean =
        backupRestoreLocalDataSource.removeLastResumableUri()

    override fun saveBackupDownloadContentRange(workId: String, contentRange: String) =
        backupRestoreLocalDataSource.saveBackupDownloadContentRange(workId, contentRange)

    override fun saveLastBackupWorkerId(workerId: String): Boolean =
        backupRestoreLocalDataSource.saveLasBackupWorkerId(workerId)

    override fun saveLastRestoreWorkerId(workerId: String): Boolean =
        backupRestoreLocalDataSource.saveLastRestoreWorkerId(workerId)

    override fun saveResumeUri(uri: String): Boolean =
        backupRestoreLocalDataSource.saveLastResumeUri(uri)

    // The flag is written through the data source, and isRestoring reads it back the same way with
    // no caching in this class.
    override fun setRestoring(isRestoring: Boolean): Boolean =
        backupRestoreLocalDataSource.setRestoring(isRestoring)
}
