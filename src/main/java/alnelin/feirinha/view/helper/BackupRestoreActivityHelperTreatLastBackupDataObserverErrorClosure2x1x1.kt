package alnelin.feirinha.view.helper

import android.view.View
import alnelin.feirinha.R
import alnelin.feirinha.utils.animate
import alnelin.feirinha.view.BackupRestoreActivity

/**
 * Classe usada para tratar o onclick que busca novamente o último backup, em caso de erro.
 */
class BackupRestoreActivityHelperTreatLastBackupDataObserverErrorClosure2x1x1(
    private val activity: BackupRestoreActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The last-backup search is repeated only after the click animation finishes.
        view.animate(activity, R.animator.animator_button_click) {
            activity.searchLastBackup()
        }
    }
}
