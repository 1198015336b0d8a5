package alnelin.feirinha.model.repository.local

/**
 * Qualifier names for the sacolinha local repository implementations.
 */
object SacolinhaLocalRepositoryQualifier {
    /**
     * Name of the Room-backed implementation.
     */
    val ROOM = "ROOM"
}
