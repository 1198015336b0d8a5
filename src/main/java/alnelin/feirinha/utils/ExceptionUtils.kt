package alnelin.feirinha.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Records an exception that was caught and handled.
 */
fun catchedException(e: Throwable) {
    FirebaseCrashlytics.getInstance().recordException(e)
}
