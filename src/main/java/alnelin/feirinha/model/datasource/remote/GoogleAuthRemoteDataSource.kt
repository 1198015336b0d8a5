package alnelin.feirinha.model.datasource.remote

/**
 * Google authorization.
 */
interface GoogleAuthRemoteDataSource {
    /**
     * Get the authorized token of the signed Google account. This will authorize the scopes requested,
     * so if they were not authorized before, it'll redirect to an activity to ask for the authorization.
     * Returns [String]: the token or an exception message.
     */
    fun googleAuthToken(vararg scopes: String): String?
}
