/*
 * Restores the local database from a remote backup as a WorkManager job. startWork runs
 * setupStartWork, then downloadBackup observes download progress with the worker as its own
 * lifecycle owner and sends each update as a notification and a broadcast. At 100 percent with no
 * error, the database is closed, the downloaded tar.gz is extracted into the databases folder, and
 * the task is relaunched. On any error, or when a cancel broadcast for this work id arrives, the
 * observer and receiver are torn down and partial files are deleted. setupStartWork must run
 * first, because the lifecycle registry and the cancel intent are only assigned there.
 */
package alnelin.feirinha.worker

import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.app.NotificationCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import alnelin.feirinha.R
import alnelin.feirinha.model.data.BackupData
import alnelin.feirinha.model.data.EXTRA_BACKUP_DATA
import alnelin.feirinha.model.repository.local.BackupRestoreLocalRepository
import alnelin.feirinha.model.repository.local.BackupRestoreLocalRepositoryQualifier
import alnelin.feirinha.model.repository.local.StartLocalRepository
import alnelin.feirinha.model.repository.local.StartLocalRepositoryQualifier
import alnelin.feirinha.model.repository.remote.BackupRemoteRepository
import alnelin.feirinha.model.repository.remote.BackupRemoteRepositoryQualifier
import alnelin.feirinha.model.room.DATABASE_NAME
import alnelin.feirinha.model.room.SacolinhaDatabase
import alnelin.feirinha.utils.basicNotificationBuilder
import alnelin.feirinha.utils.cancelNotification
import alnelin.feirinha.utils.catchedException
import alnelin.feirinha.utils.createNotificationChannelFunctionalities
import alnelin.feirinha.utils.deleteFile
import alnelin.feirinha.utils.extractFilesFromTarGz
import alnelin.feirinha.utils.formatBytes
import alnelin.feirinha.utils.getLocale
import alnelin.feirinha.utils.sendNotification
import alnelin.feirinha.utils.updateProgress
import alnelin.feirinha.utils.constant.IntentConstant
import alnelin.feirinha.utils.constant.NotificationConstant
import alnelin.feirinha.view.FeirinhaActivity
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.qualifier.named

/**
 * Implements LifecycleOwner itself so the download observable can be watched without an activity,
 * and the observation ends when destroyLifecycle marks the registry DESTROYED.
 */
class RestoreWorker(context: Context, workerParams: WorkerParameters) :
    ListenableWorker(context, workerParams), KoinComponent, LifecycleOwner {

    // region koin injections
    private val backupRemoteRepository by inject<BackupRemoteRepository>(
        qualifier = named(BackupRemoteRepositoryQualifier.GOOGLE_DRIVE)
    )
    private val startRepository by inject<StartLocalRepository>(
        qualifier = named(StartLocalRepositoryQualifier.SHARED_PREF)
    )
    private val backupRestoreLocalRepository by inject<BackupRestoreLocalRepository>(
        qualifier = named(BackupRestoreLocalRepositoryQualifier.SHARED_PREF)
    )
    // endregion

    // region vars
    private lateinit var cancelPendingIntent: PendingIntent

    /**
     * Assigned in setupStartWork. Calling getLifecycle or destroyLifecycle before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var lifecycleRegistry: LifecycleRegistry
    // endregion

    // region vals
    private val restoreFileFullPath = "${applicationContext.filesDir}/$id"
    // endregion

    // region broadcast receivers

    private val restoreCancelIntentFilter = IntentFilter(IntentConstant.INTENT_RESTORE_CANCEL)
    /**
     * Shares the work-id extra key with BackupWorker. The id check makes a cancel sent for another
     * run have no effect on this one.
     */
    private val cancelRestoreReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (
                intent?.getSerializableExtra(BackupWorker.EXTRA_BACKUP_WORK_ID) == id.toString()
            ) {
                // Passes true here, while onStopped passes false, so the repository can tell a
                // user cancel from a stop by WorkManager.
                backupRemoteRepository.cancelBackup(true)
            }
        }
    }
    // endregion

    // region private fun
    private fun defineCancelPendingIntent(): PendingIntent {
        // The action matches restoreCancelIntentFilter, so tapping the notification action reaches
        // cancelRestoreReceiver.
        val intent = Intent(IntentConstant.INTENT_RESTORE_CANCEL)
        intent.putExtra(BackupWorker.EXTRA_BACKUP_WORK_ID, id.toString())
        // Restricting the package keeps the broadcast inside this app.
        intent.setPackage(applicationContext.packageName)
        // Request code 0 with FLAG_UPDATE_CURRENT means a later restore reuses this PendingIntent
        // and replaces its work-id extra.
        return PendingIntent.getBroadcast(
            applicationContext,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Cleans up both the downloaded archive and the stored download range for this worker id, so a
     * failed run leaves nothing to resume from.
     */
    private fun deleteRestoreContents() {
        deleteFile(restoreFileFullPath)
        backupRestoreLocalRepository.deleteBackupDownloadContentRange(id.toString())
    }

    private fun destroyLifecycle() {
        // LifecycleRegistry state changes must happen on the main thread, so the change is posted
        // to the main looper. DESTROYED detaches the download observer.
        Handler(applicationContext.mainLooper).post {
            lifecycleRegistry.markState(Lifecycle.State.DESTROYED)
        }
    }

    private fun downloadBackup(
        backupFileName: String,
        workerId: String,
        callback: CallbackToFutureAdapter.Completer<Result>
    ) {
        backupRemoteRepository.download(
            backupFileName = backupFileName,
            workerId = workerId,
        ).observe(this) { backupData ->
            if (backupData.progress == 100 && backupData.throwable == null) {
                // The observer and cancel receiver are released before restoring, so a late cancel
                // can no longer interrupt the extraction.
                stoppingOrFinishing()
                sendBroadcastRestoreUpdate(backupData)
                restoreDatabaseFiles(callback)
            } else if (backupData.throwable != null) {
                errorNotification(backupData)
                stoppingOrFinishing()
                deleteRestoreContents()
                callback.set(Result.failure())
            } else {
                // Any other progress value, including 0 for the first emission, refreshes the
                // download notification and the broadcast.
                updateNotificationProgress(backupData)
            }
        }
    }

    private fun errorNotification(backupData: BackupData) {
        val notification = notificationBuilder(
            applicationContext.getString(R.string.info_backup_restore_error),
        ).build()
        // Listeners receive the throwable through the same progress broadcast used for normal
        // updates.
        sendBroadcastRestoreUpdate(backupData)
        // Clears the restoring flag that setupStartWork set, so the rest of the app no longer sees
        // a restore in progress.
        backupRestoreLocalRepository.setRestoring(false)
        applicationContext.sendNotification(
            notificationId = NotificationConstant.RESTORE_ID,
            notification = notification
        )
    }

    private fun formatProgress(
        backupDownloadProgress: Int,
        backupSizeInBytes: Long
    ): String {
        // Multiplying before dividing avoids truncating to zero. For example, 2,000,000 bytes at
        // 45 percent gives 90,000,000 / 100 = 900,000 bytes.
        val downloadedBytes = (backupSizeInBytes * backupDownloadProgress) / 100
        val formattedDownloadedBytes = formatBytes(
            input = downloadedBytes,
            locale = applicationContext.getLocale(),
        )
        val formattedProgress = "$backupDownloadProgress%"
        val formattedBackupSize = formatBytes(
            input = backupSizeInBytes,
            locale = applicationContext.getLocale(),
        )
        // The string resource takes its arguments in the order downloaded, total, percent.
        return applicationContext.getString(
            R.string.lbl_backup_downloading,
            formattedDownloadedBytes,
            formattedBackupSize,
            formattedProgress,
        )
    }

    private fun initialNotification(): Notification {
        return notificationBuilder(
            applicationContext.getString(R.string.info_backup_downloading)
        ).build()
    }

    private fun notificationBuilder(
        notificationContent: String
    ): NotificationCompat.Builder {
        // Notification channels only exist from Android O, so older versions skip channel
        // creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannelFunctionalities(applicationContext)
        }
        return basicNotificationBuilder(
            applicationContext,
            title = notificationContent,
            channelId = NotificationConstant.FUNCTIONALITIES_CHANNEL_ID
        )
    }

    private fun restoreDatabaseFiles(callback: CallbackToFutureAdapter.Completer<Result>) {
        val builder = notificationBuilder(
            notificationContent = applicationContext.getString(
                R.string.info_backup_restoring_database
            ),
        )
        // Passes a null PendingIntent in the slot where updateNotificationProgress passes
        // cancelPendingIntent, so the restoring notification offers no cancel action.
        builder.updateProgress(
            applicationContext,
            0,
            NotificationConstant.RESTORE_ID,
            null,
            null,
            true
        )
        // Closes the database
        SacolinhaDatabase.closesDatabase()
        // Gets databases folder
        val databasePath =
            applicationContext.getDatabasePath(DATABASE_NAME).parent
        // The database must already be closed here, because extraction overwrites its files in
        // this folder.
        restoreLastBackup(databasePath, callback)
    }

    private fun restoreLastBackup(
        restoreTo: String,
        callback: CallbackToFutureAdapter.Completer<Result>
    ) {
        // The archive is deleted right after extraction, whether or not any files were produced.
        val extractedFiles = extractFilesFromTarGz(restoreTo, restoreFileFullPath)
        deleteFile(restoreFileFullPath)
        // An empty extraction result is treated as failure. The app is marked as first start,
        // because the database files may now be missing or partial.
        if (extractedFiles.isEmpty()) {
            startRepository.markAsFirstStart()
            val exception = Exception("Couldn't extract files to restore database.")
            errorNotification(BackupData(throwable = exception))
            callback.set(Result.failure())
            backupRestoreLocalRepository.setRestoring(false)
            catchedException(exception)
        } else {
            // On success the progress notification is removed before the future completes, and the
            // task is relaunched with a cleared back stack so it reopens the restored database.
            applicationContext.cancelNotification(NotificationConstant.RESTORE_ID)
            callback.set(Result.success())
            backupRestoreLocalRepository.setRestoring(false)
            applicationContext.startActivity(
                FeirinhaActivity.intentClearTaskNewTask(
                    context = applicationContext
                )
            )
        }
    }

    private fun sendBroadcastRestoreUpdate(backupData: BackupData) {
        val intent = Intent(IntentConstant.INTENT_RESTORE_PROGRESS)
        intent.putExtra(EXTRA_BACKUP_DATA, backupData)
        // The work id lets receivers ignore broadcasts from a different restore run.
        intent.putExtra(EXTRA_RESTORE_WORK_ID, id.toString())
        intent.setPackage(applicationContext.packageName)
        applicationContext.sendBroadcast(intent)
    }

    private fun setupStartWork() {
        // Created and started before downloadBackup observes with this owner. An observer whose
        // owner is not at least STARTED receives no updates.
        lifecycleRegistry = LifecycleRegistry(this)
        lifecycleRegistry.markState(Lifecycle.State.STARTED)
        // Stores this worker id and marks the restore as running before the download begins.
        backupRestoreLocalRepository.saveLastRestoreWorkerId(id.toString())
        backupRestoreLocalRepository.setRestoring(true)
        // Must be set before updateNotificationProgress below, which attaches it to the
        // notification.
        cancelPendingIntent = defineCancelPendingIntent()
        applicationContext.registerReceiver(cancelRestoreReceiver, restoreCancelIntentFilter)
        updateNotificationProgress(BackupData(progress = 0))
    }

    private fun stoppingOrFinishing() {
        destroyLifecycle()
        // The receiver is registered in setupStartWork and unregistered here, on the first
        // success, error or stop.
        applicationContext.unregisterReceiver(cancelRestoreReceiver)
    }

    private fun updateNotificationProgress(backupData: BackupData) {
        val builder = notificationBuilder(
            notificationContent = applicationContext.getString(R.string.info_backup_downloading),
        )
        // Values of 100 and above are skipped, because the restore path replaces this notification
        // once the download completes.
        if (backupData.progress < 100) {
            sendBroadcastRestoreUpdate(backupData)
            builder.updateProgress(
                applicationContext,
                backupData.progress,
                NotificationConstant.RESTORE_ID,
                cancelPendingIntent,
                formatProgress(
                    backupDownloadProgress = backupData.progress,
                    backupSizeInBytes = backupData.sizeInBytes,
                )
            )
        }
    }
    // endregion

    // region overrides
    override fun onStopped() {
        // Called by WorkManager when the work is stopped or cancelled. It tears down the lifecycle
        // and receiver and tells the repository to stop the download.
        stoppingOrFinishing()
        backupRemoteRepository.cancelBackup(false)
    }

    override fun startWork(): ListenableFuture<Result> {
        // The future completes only through callback.set, either in the observer branches or in
        // the catch block below.
        return CallbackToFutureAdapter.getFuture { callback ->
            try {
                setupStartWork()
                val backupFileName = inputData.getString(INPUT_DATA_BACKUP_FILE_NAME)
                    ?: throw Exception("Must inform [RestoreWorker.INPUT_DATA_BACKUP_FILE_NAME]")
                val workerId = id.toString()
                downloadBackup(backupFileName, workerId, callback)
            } catch (e: Exception) {
                errorNotification(BackupData(throwable = e))
                stoppingOrFinishing()
                deleteRestoreContents()
                callback.set(Result.failure())
                catchedException(e)
            }
        }
    }
    // endregion

    companion object {
        /**
         * Key for the work-id extra on restore progress broadcasts, read by listeners to match
         * updates to a run.
         */
        val EXTRA_RESTORE_WORK_ID = "erwi"

        private val INPUT_DATA_BACKUP_FILE_NAME = "idbfn"

        /**
         * The request requires a connected network, and the backup name is passed as input data
         * that startWork reads back.
         */
        fun oneTimeRequest(backupName: String): OneTimeWorkRequest {
            return OneTimeWorkRequest
                .Builder(RestoreWorker::class.java)
                .setConstraints(
                    Constraints
                        .Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setInputData(
                    Data
                        .Builder()
                        .putString(INPUT_DATA_BACKUP_FILE_NAME, backupName)
                        .build()
                )
                .build()
        }
    }

    /**
     * Returns the lateinit registry, so it is only valid once startWork has begun.
     */
    override fun getLifecycle(): LifecycleRegistry = lifecycleRegistry
}
