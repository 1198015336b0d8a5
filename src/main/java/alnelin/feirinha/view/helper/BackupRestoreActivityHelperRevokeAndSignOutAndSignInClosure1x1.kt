package alnelin.feirinha.view.helper

import com.google.android.gms.common.api.Scope
import g.c.b.b.i.c
import g.c.b.b.i.g_2
import alnelin.feirinha.utils.googleSignIn
import alnelin.feirinha.utils.googleSignOut
import alnelin.feirinha.view.BackupRestoreActivity

/**
 * Classe usada para tratar o onComplete do revoke da conta.
 */
class BackupRestoreActivityHelperRevokeAndSignOutAndSignInClosure1x1(
    private val activity: BackupRestoreActivity
) : c<Void> {

    override fun onComplete(task: g_2<Void>) {
        activity.googleSignOut(
            c<Void> {
                activity.googleSignIn(Scope("https://www.googleapis.com/auth/drive.appdata"))
            }, Scope("https://www.googleapis.com/auth/drive.appdata")
        )
    }
}
