package alnelin.feirinha.view.helper

import android.view.View

/**
 * Classe usada para tratar o comportamento do fluxo após tentar novamente o backup, em caso de
 * ausência de acesso a internet/permissão para fazer o backup.
 */
class BackupRestoreActivityHelperTryAgainConnectivityOrPermissionClickInlinedRunLambda1x1(
    private val helper: BackupRestoreActivityHelper
) : (View) -> Unit {
    override fun invoke(view: View) {
        // All handling, including the end animation, is left to the helper, which gets the clicked
        // view.
        helper.tryAgainDoEndAnimation(view)
    }
}
