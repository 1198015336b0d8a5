package alnelin.feirinha.model.repository.local

/**
 * Qualifier names for the start local repository implementations.
 */
object StartLocalRepositoryQualifier {
    /**
     * Name of the shared-preferences implementation of the start flag.
     */
    val SHARED_PREF = "SHARED_PREF"
}
