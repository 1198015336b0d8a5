/*
 * Implements AuthRemoteRepository by asking GoogleAuthRemoteDataSource for a token.
 */
package alnelin.feirinha.model.repository.remote.implementation

import alnelin.feirinha.model.datasource.remote.GoogleAuthRemoteDataSource
import alnelin.feirinha.model.repository.remote.AuthRemoteRepository

class GoogleAuth2RemoteR(
    private val googleAuthRemoteDataSource: GoogleAuthRemoteDataSource
) : AuthRemoteRepository {
    /**
     * The scopes array is spread back into varargs, and a null token passes straight through.
     */
    override fun authorization(vararg scopes: String): String? =
        googleAuthRemoteDataSource.googleAuthToken(*scopes)
}
