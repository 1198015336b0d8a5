/*
 * Holds a file owner's email address, as listed in FileGoogleData.owners.
 */
package alnelin.feirinha.model.data.google.drive

data class OwnerGoogleDriveData(val emailAddress: String)
