/*
 * Keeps backup and restore bookkeeping in three private SharedPreferences files, each opened
 * lazily on first use. One holds the backup worker id and resume URI, one maps work ids to
 * download content ranges, and one holds the restore worker id and restoring flag. Every write
 * goes through commit, which writes synchronously, and methods typed Boolean return its result.
 */
package alnelin.feirinha.model.datasource.local.implementation

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import alnelin.feirinha.R
import alnelin.feirinha.model.datasource.local.BackupRestoreLocalDataSource
import kotlin.properties.Delegates

class BackupRestoreLocalData(applicationContext: Application) : BackupRestoreLocalDataSource {
    // The preference keys are resolved when the preferences they belong to are first used
    private val backupPreferences: SharedPreferences by lazy {
        applicationContext.getString(R.string.key_resume_uri).also {
            keyResumeUri = it
        }
        applicationContext.getString(R.string.key_backup_id).also {
            keyBackupId = it
        }

        applicationContext.getSharedPreferences(
            applicationContext.getString(R.string.sp_backup_upload),
            Context.MODE_PRIVATE
        )
    }

    /**
     * Keys in this file are the work ids themselves, so each work id holds at most one content
     * range, and saving again overwrites it.
     */
    private val backupDownloadPreferences: SharedPreferences by lazy {
        applicationContext.getSharedPreferences(
            applicationContext.getString(R.string.sp_backup_download_content_range),
            Context.MODE_PRIVATE
        )
    }

    /**
     * Assigned only inside the backupPreferences initializer, as is keyResumeUri. Reading either
     * before that initializer runs throws IllegalStateException.
     */
    private var keyBackupId: String by Delegates.notNull()

    /**
     * Assigned only inside the restorePreferences initializer, as is keyRestoreWorkerId.
     */
    private var keyIsRestoring: String by Delegates.notNull()

    private var keyResumeUri: String by Delegates.notNull()

    private var keyRestoreWorkerId: String by Delegates.notNull()

    private val restorePreferences: SharedPreferences by lazy {
        applicationContext.getString(R.string.key_restore_worker_id).also {
            keyRestoreWorkerId = it
        }
        applicationContext.getString(R.string.key_is_restoring).also {
            keyIsRestoring = it
        }

        applicationContext.getSharedPreferences(
            applicationContext.getString(R.string.sp_restore),
            Context.MODE_PRIVATE
        )
    }

    @SuppressLint("ApplySharedPref")
    override fun deleteBackupDownloadContentRange(workId: String) {
        // The commit result is discarded, so a failed write is not reported to the caller.
        backupDownloadPreferences.edit().remove(workId).commit()
    }

    override fun getBackupDownloadContentRange(workId: String) =
        backupDownloadPreferences.getString(workId, null)

    /**
     * Kotlin evaluates the receiver backupPreferences before the argument, so its initializer has
     * set keyBackupId by the time the key is read. Every getter and setter here relies on this
     * order.
     */
    override fun getLasBackupWorkerId() = backupPreferences.getString(keyBackupId, null)

    override fun getLastRestoreWorkerId() = restorePreferences.getString(keyRestoreWorkerId, null)

    override fun getLastResumeUri() = backupPreferences.getString(keyResumeUri, null)

    /**
     * Reads false when the flag was never saved.
     */
    override fun isRestoring() =
        restorePreferences.getBoolean(keyIsRestoring, false)

    override fun removeLastResumableUri() =
        backupPreferences.edit().remove(keyResumeUri).commit()

    @SuppressLint("ApplySharedPref")
    override fun saveBackupDownloadContentRange(workId: String, contentRange: String) {
        backupDownloadPreferences.edit().putString(workId, contentRange).commit()
    }

    override fun saveLasBackupWorkerId(workId: String) =
        backupPreferences.edit().putString(keyBackupId, workId).commit()

    override fun saveLastRestoreWorkerId(workerId: String) =
        restorePreferences.edit().putString(keyRestoreWorkerId, workerId).commit()

    override fun saveLastResumeUri(uri: String) =
        backupPreferences.edit().putString(keyResumeUri, uri).commit()

    override fun setRestoring(restoring: Boolean) =
        restorePreferences.edit()
            .putBoolean(keyIsRestoring, restoring)
            .commit()
}
