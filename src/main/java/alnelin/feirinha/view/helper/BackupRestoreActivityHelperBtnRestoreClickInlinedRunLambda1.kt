/*
 * Click handler for the restore button, run in the block given to the click animation. With a
 * connection, it hides the buttons and shows the progress views. It then either asks for Google
 * Drive authorization or, if the Drive permissions are already granted, starts the restore worker
 * through the helper. With no connection it shows the connectivity dialog instead.
 */
package alnelin.feirinha.view.helper

import android.view.View
import alnelin.feirinha.R
import alnelin.feirinha.utils.animate
import alnelin.feirinha.utils.checkInternetConnectivity
import alnelin.feirinha.utils.googleAuthorizationRequest
import alnelin.feirinha.utils.googleDriveScopes
import alnelin.feirinha.utils.verifyGooglePermissions
import alnelin.feirinha.view.BackupRestoreActivity
import alnelin.feirinha.view.data.constant.RequestCodeConstant

/**
 * Classe usada para tratar o onclick sofrido pelo botão de restaurar.
 */
class BackupRestoreActivityHelperBtnRestoreClickInlinedRunLambda1(
    private val activity: BackupRestoreActivity,
    private val helper: BackupRestoreActivityHelper
) : (View) -> Unit {
    override fun invoke(view: View) {
        view.animate(activity, R.animator.animator_button_click) {
            if (activity.checkInternetConnectivity()) {
                helper.buttonsAndUploadProgressVisibility(false)
                val googleSignInOptions = activity.googleDriveScopes()
                // When permissions are missing, the request carries RC_GOOGLE_DRIVE_RESTORE so its
                // result can be told apart from a backup, and no restore is started here.
                if (!activity.verifyGooglePermissions(*googleSignInOptions)) {
                    activity.googleAuthorizationRequest(
                        RequestCodeConstant.RC_GOOGLE_DRIVE_RESTORE,
                        *googleSignInOptions
                    )
                } else {
                    helper.startRestoreWorker()
                }
            } else {
                helper.defineInternetConnectivityDialog()
                // Only the no-connection branch makes the view clickable again in this handler.
                view.isClickable = true
            }
        }
    }
}
