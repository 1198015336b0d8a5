/*
 * One file's id, name, size as text, modification time and owners.
 */
package alnelin.feirinha.model.data.google.drive

data class FileGoogleData(
    val id: String,
    val name: String,
    val size: String,
    val modifiedTime: String,
    val owners: List<OwnerGoogleDriveData>
)
