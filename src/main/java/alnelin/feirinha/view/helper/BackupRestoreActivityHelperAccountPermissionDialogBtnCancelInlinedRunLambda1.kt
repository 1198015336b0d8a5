/*
 * Animator listener for the cancel button of the account permission dialog. Only the end callback
 * does anything: it closes the dialog, makes the view clickable again and then asks the helper to
 * set up the try-again state.
 */
package alnelin.feirinha.view.helper

import android.animation.Animator
import android.view.View
import androidx.appcompat.app.AlertDialog
import alnelin.feirinha.utils.close
import alnelin.feirinha.view.BackupRestoreActivity

/**
 * Classe usada para tratar o animator de cancelar o dialogo de permissão da conta.
 */
class BackupRestoreActivityHelperAccountPermissionDialogBtnCancelInlinedRunLambda1(
    private val activity: BackupRestoreActivity,
    private val helper: BackupRestoreActivityHelper,
    private val view: View,
    private val dialog: AlertDialog
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {
        // NOP
    }

    override fun onAnimationEnd(animator: Animator) {
        dialog.close(activity)
        view.isClickable = true
        // Runs last, after the dialog is closed and the view can be clicked again.
        helper.defineTryAgain()
    }

    override fun onAnimationCancel(animator: Animator) {
        // NOP
    }

    override fun onAnimationStart(animator: Animator) {
        // NOP
    }
}
