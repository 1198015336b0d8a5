package alnelin.feirinha.model.datasource.remote.retrofit

import alnelin.feirinha.model.data.google.drive.CreateFileRequestData
import alnelin.feirinha.model.data.google.drive.FileGoogleData
import alnelin.feirinha.model.data.google.drive.FileGoogleDriveData
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Retrofit base URL; the trailing slash lets relative paths such as drive/v3/files resolve under
 * it.
 */
const val URL_GOOGLE_APIS = "https://www.googleapis.com/"

/**
 * Drive's per-app hidden space; sent as the spaces parameter so searches only see files this app
 * stored there.
 */
const val PARENT_FOLDER = "appDataFolder"

//All return fields used currently in creation & updating calls.
const val RETURN_FIELDS_CREATE_UPDATE = "id,name,size,modifiedTime,owners(emailAddress)"

//Query to search a file by its name in the Google Drive.
fun String.generateFileNameQuery():String {
    // Builds a Drive search expression, e.g. "backup.db" becomes name='backup.db'.
    return "name='$this'"
}

/**
 * Uploads use Drive's resumable protocol. A POST (new file) or PATCH (existing file) opens a
 * session whose Location header becomes the Url for continueUploadBackup. That call is repeated
 * once per chunk with a matching Content-Range. Every call needs the Authorization header value.
 */
interface GoogleDriveAPI {
    /*
     * Search in the Google Drive all backup by name.
     * Usage: call fun body?.files?.lastOrNull() to get the fileId
     */
    @GET("drive/v3/files")
    fun searchLastBackup(
        @Header("Authorization") tokenBearer: String,
        @Query("q") query: String,  //Needs to be in a format fun generateFileNameQuery().
        @Query("spaces") parentFolder: String = PARENT_FOLDER,
        @Query("fields") returnFields: String = RETURN_FIELDS_CREATE_UPDATE
    ): Call<FileGoogleDriveData>

    /*
     * Start the creation of the backup file with a BODY containing the data about the file.
     * The response contains the header "location" (url to upload the data).
     */
    @POST("upload/drive/v3/files")
    fun startCreateBackup(
        @Header("Authorization") tokenBearer: String,
        @Header("Content-Length") dataSize: Long,
        @Header("X-Upload-Content-Type") archiveType: String = "application/octet-stream",
        @Query("uploadType") uploadType: String = "resumable",
        @Query("fields") returnFields: String = RETURN_FIELDS_CREATE_UPDATE,
        @Body body: CreateFileRequestData = CreateFileRequestData()
    ): Call<Unit>

    /*
     * Start the update of an existing backup file.
     * The response contains the header "location" (url to upload the data).
     */
    @PATCH("upload/drive/v3/files/{fileId}")
    fun startUpdateBackup(
        @Header("Authorization") tokenBearer: String,
        @Header("Content-Length") dataSize: Long,
        @Path("fileId") fileId: String,
        @Header("X-Upload-Content-Type") archiveType: String = "application/octet-stream",
        @Query("uploadType") uploadType: String = "resumable",
        @Query("fields") returnFields: String = RETURN_FIELDS_CREATE_UPDATE,
    ): Call<Unit>

    /*
     * Upload one chunk of data to the url returned by the creation/update call.
     * The response body contains the file data after the last chunk.
     */
    @PUT
    fun continueUploadBackup(
        @Header("Authorization") tokenBearer: String,
        @Header("Content-Length") dataSize: Int,
        @Header("Content-Range") contentRange: String,  //Content-Range: bytes start-end/*  >>e.g.: Content-Range: bytes 200-1000/*     ....or....    Content-Range: bytes 256000-630000/3420000
        @Url workerPath: String,
        @Body chunk: RequestBody
    ): Call<FileGoogleData>

    /*
     * Download the content of a file (streamed), starting from the given byte range.
     */
    @GET("drive/v3/files/{fileId}")
    @Streaming
    fun downloadFile(
        @Header("Authorization") tokenBearer: String,
        @Path("fileId") fileId: String,
        @Query("alt") alt: String = "media",
        @Header("Range") range: String
    ): Call<ResponseBody>
}
