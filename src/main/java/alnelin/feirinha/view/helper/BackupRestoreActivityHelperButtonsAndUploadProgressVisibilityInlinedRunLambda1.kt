/*
 * Runnable that switches the screen between its idle state and its in-progress state. It first
 * resets the upload progress and the cancel button, then toggles the progress views and the cancel
 * button, and lets the helper define the backup or the restore button depending on the activity
 * mode.
 */
package alnelin.feirinha.view.helper

import android.view.View
import alnelin.feirinha.view.BackupRestoreActivity

/**
 * Classe usada para definir os componentes de backup.
 */
class BackupRestoreActivityHelperButtonsAndUploadProgressVisibilityInlinedRunLambda1(
    private val activity: BackupRestoreActivity,
    private val helper: BackupRestoreActivityHelper,
    private val showButtons: Boolean
) : Runnable {
    override fun run() {
        helper.resetPbUploading()
        helper.resetBtnCancel()

        // With showButtons false, as the click handlers pass it, the progress bar, its status text
        // and cancel are shown; with true all three are hidden.
        activity.binding.pbProcessStatus
            .visibility = if (!showButtons) View.VISIBLE else View.GONE
        activity.binding.tvPbProcessStatus
            .visibility = if (!showButtons) View.VISIBLE else View.GONE
        activity.binding.btnCancel.visibility = if (showButtons) View.GONE else View.VISIBLE
        if (activity.isBackup()) {
            helper.defineBtnBackup(showButtons)
        } else {
            helper.defineBtnRestore(showButtons)
        }
    }
}
