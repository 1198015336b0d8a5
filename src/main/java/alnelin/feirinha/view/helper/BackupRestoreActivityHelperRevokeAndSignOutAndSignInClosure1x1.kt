/*
 * Completion listener for revoking the Google account. When the revoke task completes, without
 * checking whether it succeeded, it signs out with the Drive app-folder scope. It then signs in
 * again with that same scope.
 */
package alnelin.feirinha.view.helper

import com.google.android.gms.common.Scopes
import com.google.android.gms.common.api.Scope
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import alnelin.feirinha.utils.googleSignIn
import alnelin.feirinha.utils.googleSignOut
import alnelin.feirinha.view.BackupRestoreActivity

/**
 * Classe usada para tratar o onComplete do revoke da conta.
 */
class BackupRestoreActivityHelperRevokeAndSignOutAndSignInClosure1x1(
    private val activity: BackupRestoreActivity
) : OnCompleteListener<Void> {

    override fun onComplete(task: Task<Void>) {
        // The sign-in is placed in the listener handed to the sign-out call rather than made
        // directly after it.
        activity.googleSignOut(
            OnCompleteListener<Void> {
                activity.googleSignIn(Scope(Scopes.DRIVE_APPFOLDER))
            }, Scope(Scopes.DRIVE_APPFOLDER)
        )
    }
}
