/*
 * Runs a one-shot background backup: it packs a set of local files into a tar.gz archive in the
 * app's files directory, deletes the originals and uploads the archive through the Google Drive
 * remote repository. startWork sets up a lifecycle and a cancel receiver, then observes the
 * repository's LiveData of BackupData. Each emission either refreshes a progress notification and
 * progress broadcast, or ends the work with a result notification and a success or failure result
 * on the future. stoppingOrFinishing tears down the lifecycle and the receiver when the upload
 * ends or the work is stopped.
 */
package alnelin.feirinha.worker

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
import alnelin.feirinha.model.exception.GOOGLE_ACCOUNT_UNAUTHORIZED_FROM_OUTSIDE_APP
import alnelin.feirinha.model.exception.GOOGLE_DRIVE_BACKUP_RESTORE_CANCEL
import alnelin.feirinha.model.exception.GoogleSacolinhaException
import alnelin.feirinha.model.repository.local.BackupRestoreLocalRepository
import alnelin.feirinha.model.repository.local.BackupRestoreLocalRepositoryQualifier
import alnelin.feirinha.model.repository.remote.BackupRemoteRepository
import alnelin.feirinha.model.repository.remote.BackupRemoteRepositoryQualifier
import alnelin.feirinha.utils.basicNotificationBuilder
import alnelin.feirinha.utils.catchedException
import alnelin.feirinha.utils.compressFilesToTarGz
import alnelin.feirinha.utils.createNotificationChannelFunctionalities
import alnelin.feirinha.utils.formatBytes
import alnelin.feirinha.utils.getLocale
import alnelin.feirinha.utils.sendNotification
import alnelin.feirinha.utils.updateProgress
import alnelin.feirinha.utils.constant.IntentConstant
import alnelin.feirinha.utils.constant.NotificationConstant
import alnelin.feirinha.view.BackupRestoreActivity
import alnelin.feirinha.view.data.constant.RequestCodeConstant
import java.io.File
import kotlin.properties.Delegates
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.qualifier.named

/**
 * The worker is its own LifecycleOwner so it can observe LiveData inside a ListenableWorker; its
 * lifecycle exists only after setupStartWork has run.
 */
@Suppress("JoinDeclarationAndAssignment")
class BackupWorker(
    context: Context, workerParams: WorkerParameters
) : ListenableWorker(context, workerParams), KoinComponent, LifecycleOwner {
    companion object {
        /**
         * These are keys for the input Data, and for the extra that ties cancel and progress
         * broadcasts to one worker id.
         */
        val INPUT_DATA_ABSOLUT_FILES_PATHS = "idafp"
        val INPUT_DATA_BACKUP_FILE_NAME = "idbfn"
        val EXTRA_BACKUP_WORK_ID = "ebw_id"

        /**
         * The request runs only while a network is connected, and its input data carries the paths
         * and archive name that compressFiles reads back.
         */
        fun oneTimeRequest(
            absolutFilesPaths: Array<String>,
            backupName: String
        ): OneTimeWorkRequest {
            val onlyOnConnected =
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED)

            val constraints = onlyOnConnected.build()
            val inputData = Data.Builder().apply {
                putStringArray(INPUT_DATA_ABSOLUT_FILES_PATHS, absolutFilesPaths)
                putString(INPUT_DATA_BACKUP_FILE_NAME, backupName)
            }.build()
            return OneTimeWorkRequest.Builder(BackupWorker::class.java).run {
                setConstraints(constraints)
                setInputData(inputData)
                build()
            }
        }
    }

    private val backupRemoteRepository: BackupRemoteRepository by inject(
        named(
            BackupRemoteRepositoryQualifier.GOOGLE_DRIVE
        )
    )
    private val backupRestoreLocalRepository: BackupRestoreLocalRepository by inject(
        named(
            BackupRestoreLocalRepositoryQualifier.SHARED_PREF
        )
    )
    /**
     * Both size fields are assigned in startWork before any progress is formatted;
     * Delegates.notNull throws if they are read earlier.
     */
    private var backupFileSizeFormated by Delegates.notNull<String>()
    private var backupFileSize by Delegates.notNull<Long>()
    private val intentFilterCancelBackup = IntentFilter(IntentConstant.INTENT_BACKUP_CANCEL)
    /**
     * The extra is compared with this worker's id, so a cancel aimed at another backup work is
     * ignored. This receiver passes true to cancelBackup, while onStopped passes false.
     */
    private val cancelBackupReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.getSerializableExtra(EXTRA_BACKUP_WORK_ID) == id.toString())
                backupRemoteRepository.cancelBackup(true)
        }
    }
    /**
     * Assigned in setupStartWork before the first progress notification needs it.
     */
    private lateinit var cancelPendingIntent: PendingIntent
    private lateinit var lifecycleRegistry: LifecycleRegistry

    /**
     * The worker is the observer's owner, so emissions arrive while its lifecycle is STARTED and
     * stop once it is marked DESTROYED.
     */
    private fun backup(file: File, completer: CallbackToFutureAdapter.Completer<Result>) {
        backupRemoteRepository.backup(file).observe(this) { backupData ->
            treatBackupDataObserver(backupData, completer)
        }
    }

    /**
     * Returns null when the name or the paths are missing. For a name "b.tar.gz" the archive is
     * written to <filesDir>/b.tar.gz. The source files are deleted only after compression returns,
     * so a throw leaves them in place.
     */
    private fun compressFiles(): File? {
        val name = inputData.getString(INPUT_DATA_BACKUP_FILE_NAME)
        val filesPaths =
            inputData.keyValueMap[INPUT_DATA_ABSOLUT_FILES_PATHS] as? Array<String>
        return if (name != null && filesPaths != null) {
            val path = applicationContext.filesDir.absolutePath + "/" + name
            val files = filesPaths.map { filePath -> File(filePath) }.toTypedArray()
            val outputFile = compressFilesToTarGz(files, path)
            files.forEach { file -> file.delete() }
            outputFile
        } else null
    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT replaces the extras of a matching existing
     * PendingIntent with this worker's id. Setting the package keeps the broadcast inside this
     * app.
     */
    private fun defineCancelPendingIntent() =
        PendingIntent.getBroadcast(
            applicationContext, 0,
            Intent(IntentConstant.INTENT_BACKUP_CANCEL).apply {
                putExtra(EXTRA_BACKUP_WORK_ID, id.toString())
                `package` = applicationContext.packageName
            }, PendingIntent.FLAG_UPDATE_CURRENT
        )

    /**
     * The result notification is dismissable rather than ongoing, and setProgress(0, 0, false)
     * removes the progress bar left by earlier updates.
     */
    private fun defineResultNotificationBuilder(
        message: String, resultIntent: PendingIntent
    ) =
        notificationBuilder().apply {
            setContentTitle(message)
            setOngoing(false)
            setAutoCancel(true)
            setContentIntent(resultIntent)
            setFullScreenIntent(resultIntent, true)
            setProgress(0, 0, false)
        }

    /**
     * A null throwable gives the completed message. A GoogleSacolinhaException with the cancel
     * message gives the cancelled-by-user text. Any other throwable gives the upload error text.
     */
    private fun defineResultNotificationMessage(throwable: Throwable?) =
        applicationContext.getString(
            when (throwable) {
                null -> R.string.lbl_backup_upload_completed
                is GoogleSacolinhaException -> {
                    when (throwable.message) {
                        GOOGLE_DRIVE_BACKUP_RESTORE_CANCEL ->
                            R.string.info_backup_cancelled_by_user
                        else -> R.string.info_backup_upload_error
                    }
                }
                else -> R.string.info_backup_upload_error
            }
        )

    /**
     * The state change is posted to the main looper because LifecycleRegistry is driven from the
     * main thread; reaching DESTROYED detaches the LiveData observer.
     */
    private fun destroyLifecycle() {
        Handler(applicationContext.mainLooper).post {
            lifecycleRegistry.markState(Lifecycle.State.DESTROYED)
        }
    }

    /**
     * Multiplying before dividing keeps precision in Long arithmetic: progress 40 of a
     * 2,000,000-byte file gives 80,000,000 / 100 = 800,000 bytes.
     */
    private fun formatProgress(progress: Int): String {
        val uploadedAmount = (progress * backupFileSize) / 100
        val progressStringFormat =
            formatBytes(uploadedAmount, applicationContext.getLocale())
        val percentStringFormat = "$progress%"
        return applicationContext.getString(
            R.string.lbl_backup_uploading,
            progressStringFormat,
            backupFileSizeFormated,
            percentStringFormat
        )
    }

    /**
     * On API 26 and above a notification channel has to exist before notifications are posted to
     * it.
     */
    private fun notificationBuilder(): NotificationCompat.Builder {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            createNotificationChannelFunctionalities(applicationContext)

        val title = applicationContext.getString(R.string.lbl_backup_upload)
        val channelId = NotificationConstant.FUNCTIONALITIES_CHANNEL_ID

        return basicNotificationBuilder(applicationContext, title, channelId)
    }

    /**
     * Teardown comes first so no later emission is handled. For the unauthorized-from-outside-app
     * error, tapping the notification carries an empty Intent instead of opening
     * BackupRestoreActivity.
     */
    private fun resultNotification(backupData: BackupData) {
        stoppingOrFinishing()
        val message = defineResultNotificationMessage(backupData.throwable)
        val resultIntent =
            if (backupData.throwable is GoogleSacolinhaException &&
                backupData.throwable.message == GOOGLE_ACCOUNT_UNAUTHORIZED_FROM_OUTSIDE_APP
            )
                Intent()
            else
                BackupRestoreActivity.intentSingleTop(applicationContext, true)
        val pendingIntent = PendingIntent.getActivity(
            applicationContext, RequestCodeConstant.RC_ACTIVITY_BACKUP, resultIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
        val builder = defineResultNotificationBuilder(message, pendingIntent)

        sendBroadcastBackupUpdate(backupData)

        applicationContext.sendNotification(
            NotificationConstant.BACKUP_ID, builder.build()
        )
    }

    /**
     * The worker id lets listeners tell this backup's updates apart from other work.
     */
    private fun sendBroadcastBackupUpdate(backupData: BackupData) {
        val intent = Intent(IntentConstant.INTENT_BACKUP_PROGRESS).apply {
            putExtra(EXTRA_BACKUP_DATA, backupData)
            putExtra(EXTRA_BACKUP_WORK_ID, id.toString())
            `package` = applicationContext.packageName
        }
        applicationContext.sendBroadcast(intent)
    }

    /**
     * The order matters here. The lifecycle must exist before backup observes with this owner, and
     * cancelPendingIntent must be set before the first progress notification. The worker id is
     * stored through the local repository.
     */
    private fun setupStartWork() {
        val workerId = id.toString()
        backupRestoreLocalRepository.saveLastBackupWorkerId(workerId)
        lifecycleRegistry = LifecycleRegistry(this)
        lifecycleRegistry.markState(Lifecycle.State.STARTED)
        cancelPendingIntent = defineCancelPendingIntent()
        applicationContext.registerReceiver(cancelBackupReceiver, intentFilterCancelBackup)
    }

    private fun stoppingOrFinishing() {
        destroyLifecycle()
        applicationContext.unregisterReceiver(cancelBackupReceiver)
    }

    /**
     * Progress 100 with no throwable means success. Any throwable means failure, whatever the
     * progress. Every other emission is treated as an in-progress update.
     */
    private fun treatBackupDataObserver(
        backupData: BackupData,
        completer: CallbackToFutureAdapter.Completer<Result>
    ) {
        when {
            backupData.throwable == null && backupData.progress == 100 -> {
                resultNotification(backupData)
                completer.set(Result.success())
            }
            backupData.throwable != null -> {
                resultNotification(backupData)
                completer.set(Result.failure())
            }
            else -> updateNotificationProgress(backupData)
        }
    }

    /**
     * This is reached only without a throwable and with progress other than 100, so values above
     * 100 do nothing here.
     */
    private fun updateNotificationProgress(backupData: BackupData) {
        val builder = notificationBuilder()
        if (backupData.progress < 100) {
            sendBroadcastBackupUpdate(backupData)
            builder.updateProgress(
                applicationContext, backupData.progress,
                NotificationConstant.BACKUP_ID, cancelPendingIntent, formatProgress(backupData.progress)
            )
        }
    }

    /**
     * WorkManager calls this when the work is stopped or cancelled; the upload is cancelled with
     * false, unlike the user-triggered cancel.
     */
    override fun onStopped() {
        stoppingOrFinishing()
        backupRemoteRepository.cancelBackup(false)
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    override fun startWork(): ListenableFuture<Result> = CallbackToFutureAdapter.getFuture { completer ->
        try {
            setupStartWork()
            val fileToBackup = compressFiles()
            // A missing archive gives a size of 0, which is still formatted before the failure
            // branch is taken.
            backupFileSize = fileToBackup?.length() ?: 0L
            backupFileSizeFormated = formatBytes(backupFileSize, applicationContext.getLocale())
            when {
                fileToBackup == null -> {
                    stoppingOrFinishing()
                    completer.set(Result.failure())
                }
                else -> backup(fileToBackup, completer)
            }
        } catch (exception: Exception) {
            // Any exception thrown during setup, compression or the start of the upload produces
            // an error notification and a failure result, and is then passed to catchedException.
            destroyLifecycle()
            resultNotification(BackupData(throwable = exception))
            completer.set(Result.failure())
            catchedException(exception)
        }
    }

    /**
     * Returns the registry created in setupStartWork; reading it earlier throws because the
     * property is lateinit.
     */
    override fun getLifecycle(): LifecycleRegistry = lifecycleRegistry
}
