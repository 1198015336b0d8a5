package alnelin.feirinha.model.repository.local

/*
 * LOCAL, SHARED PREFERENCES
 */
interface BackupRestoreLocalRepository {
    //Save the .db file resumable backup url upload.
    fun saveResumeUri(uri: String): Boolean
    /**
     * Null means no resumable upload URL is saved.
     */
    fun getResumeUri(): String?

    fun removeResumableUri(): Boolean

    fun setRestoring(restoring: Boolean): Boolean
    fun isRestoring(): Boolean

    /*
    * Save the content range of the last backup file chunk downloaded to be used in
    * a new network connection, if it cuts off or if the app closes.
    * E.g.: after download: content-range (0-999)\113000
    *   e.g.: retry download: content-range 1000-1999\113000
    */
    fun saveBackupDownloadContentRange(workId: String, contentRange: String)
    /**
     * Ranges are keyed per work id so different download runs never share one; null when none is
     * saved.
     */
    fun getBackupDownloadContentRange(workId: String):String?
    fun deleteBackupDownloadContentRange(workId: String)

    /**
     * Backup and restore worker ids are stored apart, so one of each is kept.
     */
    fun saveLastBackupWorkerId(id: String): Boolean
    fun getLastBackupWorkerId(): String?

    fun saveLastRestoreWorkerId(id: String): Boolean
    fun getLastRestoreWorkerId(): String?
}
