package alnelin.feirinha.view.helper

import com.google.android.material.snackbar.Snackbar

/**
 * Classe usada para tratar a exibição da snackbar, em caso de backup feito com sucesso.
 */
object BackupRestoreActivityHelperBackupSuccessClosure1x1 :
    (Snackbar) -> Unit {
    /**
     * Holds no state; it dismisses the given snackbar after a successful backup.
     */
    override fun invoke(snackbar: Snackbar){
        snackbar.dismiss()
    }
}
