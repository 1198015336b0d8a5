/*
 * Holds the single string name GOOGLE_DRIVE so that references share one value.
 */
package alnelin.feirinha.model.repository.remote

object BackupRemoteRepositoryQualifier {
    val GOOGLE_DRIVE = "GOOGLE_DRIVE"
}
