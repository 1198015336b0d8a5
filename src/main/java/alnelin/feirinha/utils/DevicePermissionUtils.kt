/*
 * Only reports whether the app currently holds the GET_ACCOUNTS permission.
 */
package alnelin.feirinha.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

fun Context.verifyGetAccounts(): Boolean =
    checkSelfPermission(Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED
