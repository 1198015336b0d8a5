/*
 * Gets a fragment's host activity as BaseActivity, or null.
 */
package alnelin.feirinha.utils

import androidx.fragment.app.Fragment

import com.google.firebase.crashlytics.FirebaseCrashlytics

import alnelin.feirinha.view.BaseActivity

fun baseActivity(fragment: Fragment): BaseActivity? {
    return try {
        // A missing or differently typed activity throws here; the exception is sent to
        // Crashlytics and null is returned.
        fragment.activity as BaseActivity
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
        null
    }
}
