/*
 * Works with the Google account last signed in on the device. It builds credentials and access
 * tokens for requested scopes, checks which scopes the account has granted, and starts the
 * sign-in, sign-out, revoke and permission flows from a BaseActivity. determinesLastSiginAccount
 * accepts the signed-in account only when AccountManager still holds a Google account with the
 * same email, and both verifyGooglePermissions and googleAuthorizationRequest rely on that check.
 */
package alnelin.feirinha.utils

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.Context

import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.Scopes
import com.google.android.gms.common.api.Scope
import com.google.android.gms.tasks.OnCompleteListener
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential

import alnelin.feirinha.view.BaseActivity
import alnelin.feirinha.view.data.constant.RequestCodeConstant

import java.util.Collections

private fun existsDeviceAccountForLastSignIn(context: Context, email: String?): Boolean {
    val accountManager = AccountManager.get(context)
    // Only accounts of type "com.google" are compared, and a null email never matches because
    // names are compared by equality.
    val accounts = accountManager.getAccountsByType("com.google")

    if (accounts.isNotEmpty()) {
        for (account in accounts) {
            if (account.name == email) {
                return true
            }
        }
    }

    return false
}

private fun determinesLastSiginAccount(activity: Activity): GoogleSignInAccount? {
    val lastSignedAccount = GoogleSignIn.getLastSignedInAccount(activity)
    val existsAccount = existsDeviceAccountForLastSignIn(activity, lastSignedAccount?.email)
    return if (existsAccount) lastSignedAccount else null
}

fun getGoogleAccountCredential(context: Context, vararg scopes: String): GoogleAccountCredential? {
    val lastSignedAccount = GoogleSignIn.getLastSignedInAccount(context.applicationContext)
    // A missing account, or one without an email, gives a null credential before the scopes are
    // checked.
    val account = if (lastSignedAccount == null || lastSignedAccount.email == null) {
        null
    } else {
        Account(lastSignedAccount.email!!, "com.google")
    }

    return account?.let {
        val applicationContext = context.applicationContext
        val list = scopes.toList()
        // An empty scope list is rejected only when an account exists.
        if (list.isEmpty()) {
            throw IllegalArgumentException()
        } else {
            // Scopes are joined with spaces after the prefix, so "a" and "b" give "oauth2: a b".
            val scope = "oauth2: " +
                    list.joinToString(" ")
            val credential = GoogleAccountCredential(applicationContext, scope)

            credential.setSelectedAccount(account)
            credential
        }
    }
}

fun getGoogleAuthorizationToken(context: Context, vararg scopes: String): String? {
    val credential = getGoogleAccountCredential(context, *scopes)
    return credential?.let {
        val credentialContext = credential.context
        val email = credential.selectedAccountName
        val scope = credential.scope

        // GoogleAuthUtil.getToken blocks on the network, so this must run off the main thread, and
        // its auth and I/O exceptions reach the caller.
        GoogleAuthUtil.getToken(credentialContext, email, scope)
    }
}

fun BaseActivity.verifyGooglePermissions(vararg scopes: Scope): Boolean {
    val account = determinesLastSiginAccount(this)

    return if (account == null) false
    else {
        val scopeSet: MutableSet<Scope> = HashSet()
        Collections.addAll(scopeSet, *scopes)

        // The result is true only when every requested scope is granted; with no scopes requested,
        // it is true whenever an account is found.
        HashSet<Scope>(account.grantedScopes).containsAll(scopeSet)
    }
}

fun Context.isLoggedIn() = GoogleSignIn.getLastSignedInAccount(this) != null

fun buildGoogleScopeArray(vararg scopes: String): Array<Scope> {
    return scopes.map { Scope(it) }.toTypedArray()
}

/**
 * The receiver is not used, so the array is the same for any context.
 */
fun Context.googleDriveScopes() = buildGoogleScopeArray(Scopes.EMAIL, Scopes.DRIVE_APPFOLDER)

private fun signInOptions(vararg scopes: Scope): GoogleSignInOptions =
    GoogleSignInOptions.Builder().requestScopes(Scope(Scopes.EMAIL), *scopes).build()

fun BaseActivity.googleSignIn(vararg scopes: Scope) {
    val signInClient = GoogleSignIn.getClient(this, signInOptions(*scopes))
    val signInIntent = signInClient.signInIntent
    // The sign-in result comes back through the activity's onActivityResult with RC_SIGN_IN.
    startActivityForResult(signInIntent, RequestCodeConstant.RC_SIGN_IN)
}

fun BaseActivity.googleSignOut(onCompleteListener: OnCompleteListener<Void>, vararg scopes: Scope) {
    GoogleSignIn.getClient(this, signInOptions(*scopes)).signOut().addOnCompleteListener(onCompleteListener)
}

fun BaseActivity.googleRevokeAccess(onCompleteListener: OnCompleteListener<Void>, vararg scopes: Scope) {
    GoogleSignIn.getClient(this, signInOptions(*scopes)).revokeAccess().addOnCompleteListener(
        onCompleteListener
    )
}

fun BaseActivity.googleAuthorizationRequest(requestCode: Int, vararg scopes: Scope) {
    val account = determinesLastSiginAccount(this)

    // account is null here when determinesLastSiginAccount rejects the signed-in account; the
    // grant result returns to the activity with requestCode.
    GoogleSignIn.requestPermissions(this, requestCode, account, *scopes)
}
