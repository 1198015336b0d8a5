/*
 * Reports and watches internet reachability through ConnectivityManager. The one-off check and the
 * callback registration require the same three capabilities, so a callback fires for the same kind
 * of network that checkInternetConnectivity accepts. Callers must pass the same callback object to
 * register and unregister.
 */
package alnelin.feirinha.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest

fun Context.checkInternetConnectivity(): Boolean {
    val manager = connectivityManager(this)

    // If there is no active network, capabilities come back null and the function falls through to
    // false.
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
    if (capabilities != null) {
        // All three capabilities must hold. A network that exists but has not passed validation
        // yet still returns false.
        if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED) &&
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        ) {
            return true
        }
    }

    return false
}

private fun connectivityManager(context: Context): ConnectivityManager {
    return context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
}

fun Context.registerForInternetConnectivityChanges(networkCallback: ConnectivityManager.NetworkCallback) {
    val manager = connectivityManager(this)

    val requestBuilder: NetworkRequest.Builder = NetworkRequest.Builder().addCapability(
        NetworkCapabilities.NET_CAPABILITY_INTERNET
    ).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
        .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    manager.registerNetworkCallback(requestBuilder.build(), networkCallback)
}

fun Context.unregisterForInternetConnectivityChanges(networkCallback: ConnectivityManager.NetworkCallback) {
    val manager = connectivityManager(this)
    // Unregistering a callback that was never registered throws, so the catch lets callers
    // unregister without tracking that state.
    try {
        manager.unregisterNetworkCallback(networkCallback)
    } catch (e: Exception) {
        catchedException(e)
    }
}
