package alnelin.feirinha.model.datasource.remote.implementation

import android.app.Application
import alnelin.feirinha.model.datasource.remote.GoogleAuthRemoteDataSource
import alnelin.feirinha.utils.getGoogleAuthorizationToken

/**
 * Holds the Application context, which outlives any single screen.
 */
class GoogleAuth2RemoteData(private val applicationContext: Application): GoogleAuthRemoteDataSource {
    /**
     * Get the authorized token of the signed Google account. This will authorize the scopes requested,
     * so if they were not authorized before, it'll redirect to an activity to ask for the authorization.
     * Returns [String]: the token or an exception message.
     */
    override fun googleAuthToken(vararg scopes: String): String? {
        // The spread operator forwards each requested scope as its own argument rather than as one
        // array.
        return getGoogleAuthorizationToken(applicationContext, *scopes)
    }
}
