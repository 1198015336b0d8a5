package alnelin.feirinha.model.repository.local

/**
 * Qualifier names for the backup/restore local repository implementations.
 */
object BackupRestoreLocalRepositoryQualifier {
    /**
     * Name of the implementation that keeps backup/restore state in shared preferences.
     */
    val SHARED_PREF = "SHARED_PREF"
}
