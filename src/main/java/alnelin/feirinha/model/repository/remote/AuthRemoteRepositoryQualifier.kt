/*
 * Holds the single string name GOOGLE_AUTH2 so that references share one value.
 */
package alnelin.feirinha.model.repository.remote

object AuthRemoteRepositoryQualifier {
    val GOOGLE_AUTH2 = "GOOGLE_AUTH2"
}
