/*
 * Uploads a local file to Google Drive as a backup and downloads a stored backup back into the
 * app's files directory. Progress, results and errors reach callers as BackupData posted to
 * LiveData. backup and downloadBackup each launch a coroutine on the injected dispatcher that gets
 * an OAuth token, looks the backup up by name, and then moves the bytes in chunks sized by
 * defineCkunkSize. Uploads use a resumable session whose URI is kept in
 * BackupRestoreLocalRepository, and downloads save the last Content-Range there, so both can
 * continue after an interruption. Both coroutines are stored in the single backupJob field, which
 * cancelBackup cancels and the chunk loops poll between requests.
 */
package alnelin.feirinha.model.datasource.remote.implementation

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import alnelin.feirinha.model.data.BackupData
import alnelin.feirinha.model.data.ResponseData
import alnelin.feirinha.model.data.google.drive.FileGoogleData
import alnelin.feirinha.model.data.google.drive.FileGoogleDriveData
import alnelin.feirinha.model.datasource.remote.BackupRemoteDataSource
import alnelin.feirinha.model.datasource.remote.retrofit.GoogleDriveAPI
import alnelin.feirinha.model.datasource.remote.retrofit.generateFileNameQuery
import alnelin.feirinha.model.exception.GOOGLE_ACCOUNT_NOT_SIGNED
import alnelin.feirinha.model.exception.GOOGLE_ACCOUNT_UNAUTHORIZED_FROM_OUTSIDE_APP
import alnelin.feirinha.model.exception.GOOGLE_DRIVE_BACKUP_DOWNLOAD_ERROR
import alnelin.feirinha.model.exception.GOOGLE_DRIVE_BACKUP_FILE_NOT_CREATED_UPDATED
import alnelin.feirinha.model.exception.GOOGLE_DRIVE_BACKUP_FILE_NOT_FOUND
import alnelin.feirinha.model.exception.GOOGLE_DRIVE_BACKUP_RESTORE_CANCEL
import alnelin.feirinha.model.exception.GOOGLE_UNKNOWN
import alnelin.feirinha.model.exception.GoogleSacolinhaException
import alnelin.feirinha.model.repository.local.BackupRestoreLocalRepository
import alnelin.feirinha.model.repository.remote.AuthRemoteRepository
import alnelin.feirinha.utils.catchedException
import alnelin.feirinha.utils.deleteFile
import alnelin.feirinha.utils.enums.HttpStatusEnum
import alnelin.feirinha.utils.generateGoogleAuthorizationHeader
import alnelin.feirinha.utils.getGoogleAccountCredential
import alnelin.feirinha.utils.processResponse
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.RandomAccessFile
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import com.google.android.gms.common.Scopes

/**
 * API calls use Retrofit's blocking execute, so every path that reaches them must run off the main
 * thread. backup and downloadBackup ensure this by launching on the dispatcher.
 */
class GoogleDriveRemoteData(
    private val googleDriveAPI: GoogleDriveAPI,
    private val applicationContext: Application,
    private val backupRestoreLocalRepository: BackupRestoreLocalRepository,
    private val authRemoteRepository: AuthRemoteRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : BackupRemoteDataSource {

    // True when the cancellation was requested by the user.
    private var cancelledByTheUser = false
    /**
     * Holds the most recently launched backup or download coroutine. Starting either one
     * overwrites it, so cancelBackup and verifyJobCancellation only see the latest.
     */
    private var backupJob: Job? = null


    /**
     * Asks the auth repository, on the dispatcher, for a token covering the email and Drive
     * app-folder scopes. Callers treat null as a signed-out account.
     */
    suspend fun authorizationToken(): String? =
        withContext(dispatcher) {
            authRemoteRepository.authorization(
                Scopes.EMAIL,
                Scopes.DRIVE_APPFOLDER
            )
        }

    override fun backup(file: File): LiveData<BackupData> {
        val backupLiveData = MutableLiveData<BackupData>()

        // A new scope is built for each call, so the job is not bound to any lifecycle. It runs
        // until it finishes, fails or is cancelled through cancelBackup.
        backupJob = CoroutineScope(dispatcher).launch {

            try {

                val token: String? = authorizationToken()

                if (token != null) {

                    val backupData: BackupData = searchBackup(file.name, token)
                    // A missing backup is not an error here: the not-found result is let through
                    // and its fileId is handed on. Any other search failure is rethrown to the
                    // catch below.
                    backupData.throwable?.takeIf { it.message != GOOGLE_DRIVE_BACKUP_FILE_NOT_FOUND }?.let { throw it }

                    uploadBackup(backupLiveData, token, file, backupData.fileId)

                    // Runs only when uploadBackup returns normally, which includes the paths where
                    // it already posted an error itself. Exceptions from opening the session skip
                    // this step.
                    deleteFile(fileDirPath(file.name))

                } else
                    backupLiveData.postValueToObservers(
                        backupDataThrowable(GoogleSacolinhaException(GOOGLE_ACCOUNT_NOT_SIGNED))
                    )


            } catch (e: Exception) {

                catchedException(e)

                backupLiveData.postValueToObservers(backupDataThrowable(e))

            }

        }

        return backupLiveData
    }

    override fun downloadBackup(
        backupName: String,
        filesDirFileNameDownloaded: String
    ): LiveData<BackupData> {
        val backupLiveData = MutableLiveData<BackupData>()

        backupJob = CoroutineScope(dispatcher).launch {

            try {

                val token: String? = authorizationToken()

                if (token != null) {

                    val backupData: BackupData = searchBackup(backupName, token)
                    // Unlike backup, every search error stops the download, including not-found.
                    backupData.throwable?.let { throw it }

                    // downloadFile closes its output and rethrows any failure, so the failure
                    // lands in the catch below and reaches observers as a throwable.
                    downloadFile(
                        token,
                        backupData,
                        backupLiveData,
                        filesDirFileNameDownloaded
                    )

                } else
                    backupLiveData.postValue(
                        backupDataThrowable(GoogleSacolinhaException(GOOGLE_ACCOUNT_NOT_SIGNED))
                    )


            } catch (e: Exception) {

                catchedException(e)

                backupLiveData.postValue(BackupData(throwable = e))

            }

        }

        return backupLiveData
    }

    /**
     * Runs the lookup on the caller's coroutine, and only the token step moves to the dispatcher.
     * It never throws: a missing token or any exception comes back inside the returned BackupData.
     */
    override suspend fun searchLastBackup(backupName: String): BackupData {

        try {

            val token: String? = authorizationToken()

            token?.let {
                return searchBackup(backupName, it)
            }

            return backupDataThrowable(GoogleSacolinhaException(GOOGLE_ACCOUNT_NOT_SIGNED))

        } catch (e: Exception) {

            catchedException(e)

            return backupDataThrowable(e)

        }

    }

    /**
     * Records whether the user asked for the cancel, so verifyJobCancellation can pick which error
     * to raise, then cancels the current job. Returns false when no backup or download was ever
     * started.
     */
    override fun cancelBackup(cancelledByTheUser: Boolean): Boolean {

        this.cancelledByTheUser = cancelledByTheUser

        backupJob?.cancel()

        backupJob?.let {
            return it.isCancelled
        }

        return false
    }

    /**
     * Bundles what each downloaded chunk needs. result is reassigned with each range response
     * before processDownloadChunkResult reads it.
     */
    data class DownloadChunkBackupData(
        val backupData: BackupData,
        val backupLiveData: MutableLiveData<BackupData>,
        var result: ResponseData<ResponseBody>?,
        val fileOutputStream: FileOutputStream,
        val filesDirRestoreFileName: String
    )

    /**
     * Keeps every chunk a multiple of 262144 bytes unless the whole file fits in one, as Drive's
     * resumable upload expects for all chunks but the last. Examples: 100000 bytes gives one
     * 100000-byte chunk; 300000 gives 262144; 1000000 (quotient 3) gives 524288; 3000000 (quotient
     * 11) gives the 2097152 cap. The else branch is reached only by a negative size.
     */
    private fun defineCkunkSize(sizeInBytes: Long): Int {

        val twoHundredFiftySixKb = 262_144L

        val divisionResult: Long = (sizeInBytes / twoHundredFiftySixKb)

        return when {

            // if the size of the file is less than 262.144 it will be sent all at once.
            divisionResult == 0L ->
                sizeInBytes.toInt()

            divisionResult == 1L ->
                twoHundredFiftySixKb.toInt()

            // A quotient from two to nine uses one unit fewer than the quotient, which keeps each
            // chunk smaller than the file. A quotient of 9 yields 8 units, the same as the cap.
            divisionResult in 2L..9L ->
                ((divisionResult - 1) * twoHundredFiftySixKb).toInt()

            // Chunks are capped at 8 * 262.144 bytes.
            divisionResult > 9L ->
                (8 * twoHundredFiftySixKb).toInt()

            else ->
                0

        }

    }

    private fun removeResumableUri() {
        backupRestoreLocalRepository.removeResumableUri()
    }

    /**
     * Used both for the local backup copy deleted after upload and for the restore target.
     */
    private fun fileDirPath(fileName: String): String =
        "${applicationContext.filesDir.absolutePath}/$fileName"

    /**
     * postValue may be called from the background dispatcher. LiveData delivers only the latest of
     * several values posted before the main thread runs, so quick progress updates can be merged.
     */
    private fun MutableLiveData<BackupData>.postValueToObservers(backupData: BackupData) {
        postValue(backupData)
    }

    // Google drive APIs
    // Search backup.
    private fun searchBackup(fileName: String, token: String): BackupData {

        // Blocking query that filters by a name built from fileName and turns the reply into a
        // BackupData.
        val response = googleDriveAPI.searchLastBackup(
            tokenBearer = generateGoogleAuthorizationHeader(token),
            query = fileName.generateFileNameQuery()
        ).execute().processResponse()

        return response.backupDataForSearchLastBackup()
    }

    // Start GoogleDrive resumable upload.
    // Backup.
    private fun startCreateBackup(
        liveData: MutableLiveData<BackupData>,
        token: String,
        fileSizeInBytes: Long
    ): String? {

        // Opens a resumable upload session for a new file. The session URI comes back in the
        // Location header and is returned, or null when the header is absent.
        val response = googleDriveAPI.startCreateBackup(
            tokenBearer = generateGoogleAuthorizationHeader(token),
            dataSize = fileSizeInBytes
        ).execute().processResponse()

        // An unauthorized reply is posted to observers here, yet the caller still receives
        // whatever Location header there was.
        if (response.status == HttpStatusEnum.UNAUTHORIZED)
            liveData.postValueForUnauthorizedRequest()

        return response.headers["Location"]

    }

    // Update.
    private fun startUpdateBackup(
        liveData: MutableLiveData<BackupData>,
        token: String,
        fileSizeInBytes: Long,
        fileId: String
    ): String? {

        // Opens the session against the existing Drive file fileId, so the upload replaces that
        // file's content.
        val response = googleDriveAPI.startUpdateBackup(
            tokenBearer = generateGoogleAuthorizationHeader(token),
            fileId = fileId,
            dataSize = fileSizeInBytes
        ).execute().processResponse()

        if (response.status == HttpStatusEnum.UNAUTHORIZED)
            liveData.postValueForUnauthorizedRequest()

        return response.headers["Location"]

    }

    // Google Drive resumable upload
    // Send a backup chunk.
    data class SendChunkBackupData(
        val isUpdate: Boolean,
        val token: String,
        val bytesReadInChunk: Int,
        val contentRange: String,
        val resumableUri: String,
        val chunkSize: Int,
        val chunk: ByteArray
    )

    // Send a chunk.
    private fun sendChunkBackup(data: SendChunkBackupData): ResponseData<FileGoogleData> {

        /**
         * The buffer is reused between reads, so a short final read must send only its first
         * bytesReadInChunk bytes. Example: a 300000-byte file with 262144-byte chunks sends 37856
         * bytes the second time, not leftovers from the first chunk.
         */
        val chunkRequestBody = if (data.bytesReadInChunk != data.chunkSize)
            data.chunk.copyOfRange(
                fromIndex = 0,
                toIndex = data.bytesReadInChunk
            ).toRequestBody()
        else
            data.chunk.toRequestBody()

        return googleDriveAPI.continueUploadBackup(
            tokenBearer = generateGoogleAuthorizationHeader(data.token),
            contentRange = data.contentRange,
            workerPath = data.resumableUri,
            dataSize = data.bytesReadInChunk,
            chunk = chunkRequestBody
        ).execute().processResponse()

    }

    // Send a chunk and update the live data.
    // Returns the position of the next chunk, or null when the upload has to stop.
    private fun sendChunk(
        liveData: MutableLiveData<BackupData>,
        inputStream: InputStream,
        sendChunkBackupData: SendChunkBackupData,
        totalBytes: Long,
        endByte: Long
    ): Long? {

        // Maps Drive's reply to the loop's next step. Only a resume-incomplete reply yields a
        // position; every other status ends in the shared return null below, which makes
        // uploadBackup stop.
        sendChunkBackup(sendChunkBackupData).let {

            when (it.status) {

                // The upload finished. Observers receive the Drive file data, and the stored
                // session URI is dropped so the next backup opens a new session.
                HttpStatusEnum.OK, HttpStatusEnum.CREATED -> {

                    liveData.sendChunkCompleted(inputStream, it)

                    removeResumableUri()
                }

                HttpStatusEnum.RESUME_INCOMPLETE ->

                    return liveData.sendChunkRedirected(
                        totalBytes = totalBytes,
                        endByte = endByte,
                        sendChunkResponse = it
                    )

                // The stored session URI is kept on an unauthorized reply, so a later backup
                // reuses it through defineResumableUri.
                HttpStatusEnum.UNAUTHORIZED -> {
                    inputStream.close()
                    liveData.postValueForUnauthorizedRequest()
                }

                // --------------------------ERROR REQUEST STATUSES-------------------------------
                else ->
                    // operation failed so:
                    //      - the resumable uri is removed.
                    //      - the backup operation is stopped.
                    liveData.throwUploadException(inputStream, it)

            }

            return null
        }

    }

    /**
     * Prefers a session URI saved by an earlier, unfinished upload, so that session is continued.
     * Otherwise it opens an update session when the search gave a non-blank fileId, or a create
     * session, and saves the new URI. Null means no session could be opened.
     */
    private fun defineResumableUri(
        liveData: MutableLiveData<BackupData>,
        token: String,
        fileSizeInBytes: Long,
        fileId: String
    ): String? {

        val backupContentUri = backupRestoreLocalRepository.getResumeUri()

        return if (backupContentUri != null)
            backupContentUri
        else {
            // If the backup file already exists, it is an update.
            val backupContentUriResult: String? = if (fileId.isNotBlank())
                startUpdateBackup(liveData, token, fileSizeInBytes, fileId)
            else
                startCreateBackup(liveData, token, fileSizeInBytes)

            backupContentUriResult?.let { backupRestoreLocalRepository.saveResumeUri(it) }

            backupContentUriResult

        }

    }

    /**
     * Each pass checks for cancellation, seeks the stream to the offset Drive last confirmed,
     * reads up to chunkSize bytes and sends them with an inclusive Content-Range. The loop ends
     * when sendChunk returns null or the read reaches end of file. Any exception in the loop
     * removes the session URI, posts the error and closes the stream.
     */
    private fun uploadBackup(
        liveData: MutableLiveData<BackupData>,
        token: String,
        file: File,
        fileId: String
    ) {

        var bytesRead = 0
        // Offset of the first byte of the next chunk. It advances only by what Drive reports as
        // received.
        var sendingChunk = 0L

        val fileSizeInBytes = file.length()

        // defining the size of chunks to be loaded.
        val chunkSize: Int = defineCkunkSize(fileSizeInBytes)

        // define the backup endPoint
        val resumableUri =
            defineResumableUri(liveData, token, fileSizeInBytes, fileId)
                ?: // if resumableUri is null the backup operation failed.
                return

        val array = ByteArray(chunkSize)

        // If the file cannot be opened, the stored session URI is removed and the error posted
        // before giving up.
        val inputStream = try {
            file.inputStream()
        } catch (e: Exception) {
            catchedException(e)

            liveData.postValueToObservers(BackupData(throwable = e))

            removeResumableUri()

            return
        }


        try {

            // bytesRead starts at 0 so the first pass runs, and it becomes -1 only at end of
            // stream.
            while (bytesRead > -1) {

                // Throws when the job was cancelled. The catch below turns that into a posted
                // error and a removed session URI.
                verifyJobCancellation()

                // Seeking on every pass makes the next read start where Drive's range header said,
                // re-reading any bytes Drive did not keep.
                inputStream.channel.position(sendingChunk)

                bytesRead = inputStream.read(array)

                if (bytesRead > -1) {

                    // Minus 1 because the end point will be returned too.
                    val endPoint: Long = sendingChunk + bytesRead - 1

                    // Example for a 300000-byte file with 262144-byte chunks: the first chunk is
                    // "bytes 0-262143/300000" and the second is "bytes 262144-299999/300000".
                    val contentRange =
                        "bytes $sendingChunk-$endPoint/$fileSizeInBytes"

                    // endByte is the offset just after this chunk. It becomes the next start if
                    // Drive's reply carries no range header.
                    sendChunk(
                        liveData = liveData,
                        inputStream = inputStream,
                        sendChunkBackupData = SendChunkBackupData(
                            isUpdate = false,
                            token = token,
                            bytesReadInChunk = bytesRead,
                            contentRange = contentRange,
                            resumableUri = resumableUri,
                            chunkSize = chunkSize,
                            chunk = array
                        ),
                        totalBytes = fileSizeInBytes,
                        endByte = sendingChunk + bytesRead
                    )?.let {

                        sendingChunk = it

                    } ?: return

                }

            }

        } catch (e: Exception) {

            removeResumableUri()

            liveData.postValueToObservers(BackupData(throwable = e))

            try {
                inputStream.close()
            } catch (ex: Exception) {
                // Ignored.
            }

        }

    }

    // Google Drive API
    // Download a backup chunk.
    private fun downloadChunkBackup(
        token: String,
        fileId: String,
        range: String
    ): ResponseData<ResponseBody> {

        // Blocking GET of the file's bytes, limited by the given HTTP Range header.
        return googleDriveAPI.downloadFile(
            tokenBearer = generateGoogleAuthorizationHeader(token),
            fileId = fileId,
            range = range
        ).execute().processResponse()

    }

    // Google Drive API
    // Download a backup, resuming from the last saved content range.
    private fun downloadFile(
        token: String,
        backupData: BackupData,
        liveData: MutableLiveData<BackupData>,
        filesDirRestoreFileName: String
    ) {

        // Resumes from the saved Content-Range. Each pass checks cancellation, seeks the output to
        // the current offset, fetches the next range, writes it and posts progress, until the
        // offset reaches the size the search reported.
        val file = File(fileDirPath(filesDirRestoreFileName))

        // A FileOutputStream on the RandomAccessFile's descriptor does not truncate the file.
        // Bytes from an earlier partial download survive, and new ones are written at the seeked
        // position.
        val fileOutputStream = FileOutputStream(RandomAccessFile(file, "rw").fd)

        val downloadChunkBackupData =
            DownloadChunkBackupData(
                backupData,
                liveData,
                null,
                fileOutputStream,
                filesDirRestoreFileName
            )

        try {

            val chunkSize = defineCkunkSize(backupData.sizeInBytes)

            val contentRange =
                backupRestoreLocalRepository.getBackupDownloadContentRange(filesDirRestoreFileName)

            // A saved range such as "bytes 0-262143/826362" resumes at 262144. With no saved range
            // the download starts at 0.
            val chunkStartPoint: Long =
                contentRange?.extractBytesDownloadedFromHeader() ?: 0L

            var bytesDownloadedPosition: Long = chunkStartPoint

            while (bytesDownloadedPosition < backupData.sizeInBytes) {

                verifyJobCancellation()

                fileOutputStream.channel.position(bytesDownloadedPosition)

                downloadChunkBackup(
                    token,
                    backupData.fileId,
                    downloadRange(chunkSize, bytesDownloadedPosition, backupData.sizeInBytes)
                ).let {

                    downloadChunkBackupData.result = it

                    bytesDownloadedPosition += processDownloadChunkResult(downloadChunkBackupData)

                    sendBackupDownloadUpdate(bytesDownloadedPosition, downloadChunkBackupData)

                }

            }

            fileOutputStream.close()

        } catch (e: Exception) {

            fileOutputStream.close()

            throw e

        }

    }

    // e.g. "bytes=0-262143"
    private fun downloadRange(chunkSize: Int, startByte: Long, sizeInBytes: Long): String {
        // HTTP ranges are inclusive. Example with chunkSize 262144 and size 300000: start 0 gives
        // "bytes=0-262143". Start 262144 reaches 524288, past the size, so the range is clipped to
        // "bytes=262144-299999".
        val endByte = startByte + chunkSize

        return if (endByte > sizeInBytes)
            "bytes=${startByte}-${sizeInBytes - 1}"
        else
            "bytes=${startByte}-${endByte - 1}"
    }

    // Comes from GoogleDrive api as "bytes 0-262143/826362"
    private fun String.extractBytesDownloadedFromHeader(): Long {

        // Splits "bytes 0-262143/826362" on "-" and then on "/" to get 262143, and returns 262144,
        // the next byte to fetch. A value without "-" or with a non-numeric end throws.
        val rangeParts = this.split("-")

        val rangeEnd: String = rangeParts[1]

        val rangeEndParts = rangeEnd.split("/")

        return rangeEndParts[0].toLong() + 1

    }

    /**
     * For a successful reply, it first saves the reply's Content-Range under the restore file
     * name. It then copies the body to the output at the position the caller set and returns the
     * count. A reply without a body returns 0, so the same range is requested again; an
     * unsuccessful reply throws the download error.
     */
    private fun processDownloadChunkResult(downloadChunkBackupData: DownloadChunkBackupData): Long {

        var bytesWrote = 0L

        if (downloadChunkBackupData.result?.isSuccessful == true) {

            downloadChunkBackupData.result?.headers?.let {

                it["Content-Range"]?.let { contentRange ->

                    backupRestoreLocalRepository.saveBackupDownloadContentRange(
                        workId = downloadChunkBackupData.filesDirRestoreFileName,
                        contentRange = contentRange
                    )

                }

            }

            val inputStream = downloadChunkBackupData.result?.payload?.source()?.inputStream()

            inputStream?.let {

                bytesWrote = it.copyTo(downloadChunkBackupData.fileOutputStream)

                it.close()

            }

        } else throw GoogleSacolinhaException(GOOGLE_DRIVE_BACKUP_DOWNLOAD_ERROR)

        return bytesWrote

    }

    private fun sendBackupDownloadUpdate(
        bytesDownloadedPosition: Long,
        downloadChunkBackupData: DownloadChunkBackupData
    ) {

        // Mutates the BackupData from the search and posts that same instance every time. Example:
        // 262144 of 826362 bytes gives 31.
        downloadChunkBackupData.backupData.progress = percentageBytes(
            totalBytes = downloadChunkBackupData.backupData.sizeInBytes,
            uploadedBytes = bytesDownloadedPosition
        )

        downloadChunkBackupData.backupLiveData.postValue(
            downloadChunkBackupData.backupData
        )

    }

    // Post the upload progress.
    private fun updateProgress(
        liveData: MutableLiveData<BackupData>,
        totalBytes: Long,
        uploadedBytes: Long
    ) {
        liveData.postValueToObservers(
            BackupData(
                sizeInBytes = totalBytes,
                progress = percentageBytes(totalBytes, uploadedBytes)
            )
        )
    }

    /**
     * Truncating integer percentage: 131072 of 300000 gives 43. A zero total throws
     * ArithmeticException.
     */
    private fun percentageBytes(totalBytes: Long, uploadedBytes: Long): Int =
        ((uploadedBytes * 100) / totalBytes).toInt()

    private fun backupDataThrowable(throwable: Throwable) =
        BackupData(throwable = throwable)

    /**
     * Builds the result posted when the upload finishes, with progress 100 and the first owner's
     * email as account, so the owners list must not be empty. A reply without a body becomes the
     * not-created-or-updated error.
     */
    private fun backupDataForCompletedUpload(googleDriveApiResponse: ResponseData<FileGoogleData>): BackupData {

        googleDriveApiResponse.payload?.let {
            return BackupData(
                fileId = it.id,
                fileName = it.name,
                modifiedTime = it.modifiedTime,
                sizeInBytes = it.size.toLong(),
                account = it.owners[0].emailAddress,
                progress = 100
            )
        }

        return backupDataThrowable(
            GoogleSacolinhaException(GOOGLE_DRIVE_BACKUP_FILE_NOT_CREATED_UPDATED)
        )

    }

    /**
     * An OK reply with no files yields not-found plus the signed-in account name, or "" when there
     * is no credential. With files, only the first entry is used. A missing body or any other
     * status goes through defineThrowable.
     */
    private fun ResponseData<FileGoogleDriveData>.backupDataForSearchLastBackup(): BackupData {

        payload?.let {

            if (status == HttpStatusEnum.OK) {

                if (it.files.isEmpty()) {

                    val accountName =
                        getGoogleAccountCredential(
                            applicationContext,
                            Scopes.DRIVE_APPFOLDER
                        )?.selectedAccountName ?: ""

                    return BackupData(
                        account = accountName,
                        throwable = GoogleSacolinhaException(GOOGLE_DRIVE_BACKUP_FILE_NOT_FOUND)
                    )
                }

                val foundFile: FileGoogleData = it.files[0]

                return BackupData(
                    fileId = foundFile.id,
                    fileName = foundFile.name,
                    modifiedTime = foundFile.modifiedTime,
                    sizeInBytes = foundFile.size.toLong(),
                    account = it.files[0].owners[0].emailAddress
                )

            }

            return BackupData(throwable = defineThrowable(status))

        }

        return BackupData(throwable = defineThrowable(status))

    }

    /**
     * Only an unauthorized status gets its own code; every other status maps to the unknown error.
     */
    private fun defineThrowable(httpStatusEnum: HttpStatusEnum): Throwable =
        if (httpStatusEnum == HttpStatusEnum.UNAUTHORIZED)
            GoogleSacolinhaException(GOOGLE_ACCOUNT_UNAUTHORIZED_FROM_OUTSIDE_APP)
        else
            GoogleSacolinhaException(GOOGLE_UNKNOWN)

    /**
     * Handles any upload reply that is neither success, resume-incomplete nor unauthorized. The
     * finally block runs even if closing fails, so the session URI is always removed and the
     * response text reaches both observers and catchedException.
     */
    private fun MutableLiveData<BackupData>.throwUploadException(
        inputStream: InputStream,
        sendChunkBackupResponse: ResponseData<FileGoogleData>
    ) {

        try {
            inputStream.close()
        } catch (e: Exception) {
            catchedException(e)
        } finally {

            // operation failed so:
            //      - the resumable uri is removed.
            //      - the error is posted to the observers.
            removeResumableUri()

            this.postValueToObservers(
                BackupData(
                    throwable =
                    Exception(sendChunkBackupResponse.toString())
                )
            )

            catchedException(Exception(sendChunkBackupResponse.toString()))
        }

    }

    /**
     * sendChunk removes the session URI after this returns.
     */
    private fun MutableLiveData<BackupData>.sendChunkCompleted(
        inputStream: InputStream,
        sendChunkBackupResponse: ResponseData<FileGoogleData>
    ) {

        // operation finished with success
        this.postValueToObservers(backupDataForCompletedUpload(sendChunkBackupResponse))

        inputStream.close()

    }

    /**
     * Drive's range header reads like "bytes=0-262143": the part after "-" plus one, 262144, is
     * the next offset. Without the header, the whole chunk counts as received and endByte is used.
     * Progress for that offset is posted before it is returned.
     */
    private fun MutableLiveData<BackupData>.sendChunkRedirected(
        totalBytes: Long,
        endByte: Long,
        sendChunkResponse: ResponseData<FileGoogleData>
    ): Long {

        val nextChunk = sendChunkResponse.headers["range"]?.split("-")?.let {
            it[1].toLong() + 1L
        } ?: endByte

        updateProgress(this, totalBytes, nextChunk)

        return nextChunk
    }

    private fun MutableLiveData<BackupData>.postValueForUnauthorizedRequest() {
        this.postValueToObservers(
            backupDataThrowable(defineThrowable(HttpStatusEnum.UNAUTHORIZED))
        )
    }

    /**
     * Polled between chunks because the blocking calls do not react to coroutine cancellation. A
     * user cancel raises the restore-cancel error; any other cancel raises a plain
     * CancellationException, which the surrounding catches also post as a failure.
     */
    private fun verifyJobCancellation() {

        backupJob?.let {

            if (it.isCancelled)
                if (cancelledByTheUser)
                    throw GoogleSacolinhaException(GOOGLE_DRIVE_BACKUP_RESTORE_CANCEL)
                else
                    throw CancellationException()
        }

    }

}
