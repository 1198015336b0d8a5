/*
 * Declares local storage for backup and restore bookkeeping: the last backup and restore worker
 * ids, a resume URI, a restoring flag, and download content ranges keyed by work id.
 */
package alnelin.feirinha.model.datasource.local

interface BackupRestoreLocalDataSource {
    fun deleteBackupDownloadContentRange(workId: String)

    fun getBackupDownloadContentRange(workId: String): String?

    fun getLasBackupWorkerId(): String?

    fun getLastRestoreWorkerId(): String?

    fun getLastResumeUri(): String?

    fun isRestoring(): Boolean

    fun removeLastResumableUri(): Boolean

    fun saveBackupDownloadContentRange(workId: String, contentRange: String)

    fun saveLasBackupWorkerId(workId: String): Boolean

    fun saveLastRestoreWorkerId(workerId: String): Boolean

    fun saveLastResumeUri(uri: String): Boolean

    fun setRestoring(restoring: Boolean): Boolean
}
