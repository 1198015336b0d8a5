/*
 * Copies the Room database file and its -shm and -wal companions into the internal files folder on
 * an IO coroutine, then passes the copied paths to BackupWorker through WorkManager and stops
 * itself. onStartCommand starts this work only once per service instance, guarded by doingWork. On
 * API 26+, onCreate first puts the service in the foreground with an ongoing notification, and
 * startWorkerBackup cancels it. Progress is published as PrepareBackupData through a LiveData that
 * bound clients reach via PrepareBackupBinder.service() and prepareBackupProgress(). filesSize
 * must be assigned before any progress is posted, and prepareBackup does this before its first
 * postUpdateProgress call.
 */
package alnelin.feirinha.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.WorkManager
import alnelin.feirinha.R
import alnelin.feirinha.model.data.BACKUP_FILE_NAME
import alnelin.feirinha.model.room.DATABASE_NAME
import alnelin.feirinha.service.data.PrepareBackupData
import alnelin.feirinha.utils.basicNotificationBuilder
import alnelin.feirinha.utils.cancelNotification
import alnelin.feirinha.utils.catchedException
import alnelin.feirinha.utils.createNotificationChannelFunctionalities
import alnelin.feirinha.utils.constant.NotificationConstant
import alnelin.feirinha.worker.BackupWorker
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PrepareBackupService: Service() {

    /**
     * Set on the first onStartCommand, so further start requests during the copy do not launch a
     * second copy.
     */
    private var doingWork = false
    /**
     * Written from the IO coroutine with postValue, so observers get updates on the main thread,
     * and several quick posts may reach them as only the last value.
     */
    private val mutableProgress = MutableLiveData<PrepareBackupData>()
    private val serviceBinder = PrepareBackupBinder()
    /**
     * Total byte count of the source files; Delegates.notNull throws if it is read before
     * prepareBackup assigns it.
     */
    private var filesSize: Long by Delegates.notNull()


    /**
     * Streams from into to in chunks of 1 shl 16 = 65536 bytes, adding each chunk to a running
     * total that starts at previousRead, so progress stays cumulative across files. For example,
     * previousRead 100000 and a 70000-byte file post 165536, then 170000, and return 170000 for
     * the next call.
     */
    private fun copyFile(from: File, to: File, previousRead: Long): Long {
        val input = FileInputStream(from)
        val output = FileOutputStream(to)
        var read: Int
        var totalRead = previousRead
        val buffer = ByteArray(1 shl 16)
        read = input.read(buffer)
        // read returns -1 at end of stream, which ends the loop.
        while (read >= 0) {
            output.write(buffer, 0, read)
            totalRead += read
            postUpdateProgress(totalRead)
            // Pauses 50 ms after each chunk, so copying takes at least 50 ms per 64 KiB whatever
            // the disk speed.
            waitMiliseconds(50)
            read = input.read(buffer)
        }
        input.close()
        output.close()
        return totalRead
    }


    /**
     * Maps each database file to a file with the same name in filesDir; the -shm and -wal files
     * are included because in SQLite WAL mode they can hold data not yet written into the main
     * file.
     */
    private fun defineFilesFromTo(): Map<File, File> {
        // Databases
        val databaseFile = applicationContext.getDatabasePath(DATABASE_NAME)
        val databaseShmFile = applicationContext.getDatabasePath("$DATABASE_NAME-shm")
        val databaseWalFile = applicationContext.getDatabasePath("$DATABASE_NAME-wal")

        // Copies in the internal files folder
        val databaseFileCopy = File("${applicationContext.filesDir.absolutePath}/${databaseFile.name}")
        val databaseShmCopy = File("${applicationContext.filesDir.absolutePath}/${databaseShmFile.name}")
        val databaseWalCopy = File("${applicationContext.filesDir.absolutePath}/${databaseWalFile.name}")

        // mapOf keeps insertion order, so the copy runs on the main file, then -shm, then -wal.
        return mapOf(
            databaseFile to databaseFileCopy,
            databaseShmFile to databaseShmCopy,
            databaseWalFile to databaseWalCopy
        )
    }


    /**
     * Pairs the fixed total with the running count so observers can compute a fraction; filesSize
     * must already be assigned.
     */
    private fun postUpdateProgress(totalRead: Long) {
        mutableProgress.postValue(PrepareBackupData(filesSize, totalRead))
    }


    /**
     * Sums the sizes, posts zero progress, copies the files that exist, then enqueues the worker,
     * all on one IO coroutine.
     */
    private fun prepareBackup() {
        CoroutineScope(Dispatchers.IO).launch {
            val filesToCopy = defineFilesFromTo()
            var totalRead: Long = 0
            for (file in filesToCopy) {
                // File.length returns 0 for a missing file, so an absent -shm or -wal adds nothing
                // to the total.
                totalRead += file.key.length()
            }
            filesSize = totalRead
            // The same variable now counts copied bytes; posting 0 first lets observers show the
            // total before any bytes are copied.
            totalRead = 0
            postUpdateProgress(totalRead)

            val filesToBackup = mutableListOf<String>()
            for (file in filesToCopy) {
                // Missing sources are skipped and left out of the list, so the worker gets only
                // paths that were written here.
                if (file.key.exists()) {
                    totalRead = copyFile(file.key, file.value, totalRead)
                    filesToBackup.add(file.value.absolutePath) // the backup will be made only with the files copy from the original ones
                }
            }

            // Runs only after every copyFile call has returned.
            startWorkerBackup(filesToBackup.toTypedArray())
        }
    }


    /**
     * Enqueues a one-time backup of the copied paths into BACKUP_FILE_NAME, removes the preparing
     * notification and ends the service; the enqueued work then runs under WorkManager, not under
     * this service.
     */
    private fun startWorkerBackup(filesToBackup: Array<String>) {
        val backupWorkRequest = BackupWorker.oneTimeRequest(filesToBackup, BACKUP_FILE_NAME)
        WorkManager.getInstance(this).enqueue(backupWorkRequest)

        cancelNotification(NotificationConstant.PREPARING_BACKUP_ID)
        stopSelf()
    }

    /**
     * An interruption or any other exception from sleep goes to catchedException, and the copy
     * goes on.
     */
    private fun waitMiliseconds(time: Long) {
        try {
            Thread.sleep(time)
        } catch (e: Exception) {
            catchedException(e)
        }
    }


    override fun onBind(intent: Intent?): IBinder {
        return serviceBinder
    }

    /**
     * Below API 26 the service runs without a foreground notification.
     */
    override fun onCreate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel, only on API 26+
            createNotificationChannelFunctionalities(this)

            // default notification
            val builder = basicNotificationBuilder(applicationContext, applicationContext.getString(
                R.string.info_backup_preparing
            ), NotificationConstant.FUNCTIONALITIES_CHANNEL_ID)
                .setOngoing(true)
                .setAutoCancel(false)

            // Start service in foreground mode
            startForeground(NotificationConstant.PREPARING_BACKUP_ID, builder.build())
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (!doingWork) {
            doingWork = true
            prepareBackup()
        }
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service to
        // finish preparing.
        return START_NOT_STICKY
    }

    /**
     * Exposed as read-only LiveData, so only this service posts values.
     */
    fun prepareBackupProgress(): LiveData<PrepareBackupData> {
        return mutableProgress
    }


    /**
     * Inner class, so service() returns the enclosing instance to clients bound in the same
     * process.
     */
    inner class PrepareBackupBinder: Binder() {
        fun service(): PrepareBackupService {
            return this@PrepareBackupService
        }
    }
}
