/*
 * Holds a list of file entries, each a FileGoogleData.
 */
package alnelin.feirinha.model.data.google.drive

data class FileGoogleDriveData(val files: List<FileGoogleData>)
