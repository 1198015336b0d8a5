/*
 * Remote backup contract: download and backup report through LiveData, search suspends for one
 * BackupData, and cancelBackup returns a Boolean.
 */
package alnelin.feirinha.model.repository.remote

import androidx.lifecycle.LiveData
import alnelin.feirinha.model.data.BackupData
import java.io.File

interface BackupRemoteRepository {
    fun download(backupFileName: String, workerId: String): LiveData<BackupData>
    suspend fun search(backupFileName: String): BackupData
    fun backup(file: File): LiveData<BackupData>
    fun cancelBackup(cancelledByTheUser: Boolean): Boolean
}
