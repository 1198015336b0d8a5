package alnelin.feirinha.model.datasource.remote

import androidx.lifecycle.LiveData
import alnelin.feirinha.model.data.BackupData
import java.io.File

/**
 * Google Drive backup file methods.
 */
interface BackupRemoteDataSource {
    /**
     * (Suspend) Search in Google Drive appDataFolder, if any backup stored exists based in the name of the file.
     * If a Google backup file is found, it returns data about it. If not, it return null.
     */
    suspend fun searchLastBackup(fileName: String): BackupData

    /**
     * Detect if a backup file must be created, updated, or if a backup does not exist and return the status.
     * Then it uploads the file and returns a [BackupData] with status equals to CREATED, UPDATED, CANCELLED or ERROR.
     */
    fun backup(file: File): LiveData<BackupData>

    /**
     * Download a backup file and create/override a local backup file.
     * Updates its status during and after downloading it, which can be:
     * DOWNLOADING, UPDATED, CANCELLED or ERROR.
     */
    fun downloadBackup(backupName: String, filesDirFileNameDownloaded: String): LiveData<BackupData>

    /**
     * Set the cancellation flag and return the new value. It's to cancel a backup operation.
     */
    fun cancelBackup(cancelledByTheUser: Boolean): Boolean
}
