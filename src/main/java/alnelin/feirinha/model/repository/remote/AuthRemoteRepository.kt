/*
 * Declares one authorization call taking any number of scopes and returning a nullable string.
 */
package alnelin.feirinha.model.repository.remote

interface AuthRemoteRepository {
    fun authorization(vararg scopes: String): String?
}
