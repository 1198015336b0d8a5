/*
 * Click handler for the cancel button, run in the block given to the click animation. It relabels
 * the button with the cancelling text, asks the helper to broadcast a backup cancel and then makes
 * the button clickable again.
 */
package alnelin.feirinha.view.helper

import android.view.View
import alnelin.feirinha.R
import alnelin.feirinha.utils.animate
import alnelin.feirinha.view.BackupRestoreActivity

/**
 * Classe usada para tratar o onclick sofrido pelo botão de cancelar backup/restore.
 */
class BackupRestoreActivityHelperBtnCancelClickInlinedRunLambda1(
    private val activity: BackupRestoreActivity,
    private val helper: BackupRestoreActivityHelper
) : (View) -> Unit {
    override fun invoke(view: View) {
        view.animate(activity, R.animator.animator_button_click) {
            with(activity.binding){
                // The label changes before the cancel broadcast is sent.
                btnCancel.text = activity.getString(R.string.lbl_backup_cancelling)
                helper.sendBroadcastBackupCancel()
                view.isClickable = true
            }
        }
    }
}
