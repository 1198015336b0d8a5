/*
 * Click handler for the try-again button: plays the button-click animator on the tapped view and
 * passes a second lambda, built with the same helper, as the callback given to animate.
 */
package alnelin.feirinha.view.helper

import android.view.View
import alnelin.feirinha.R
import alnelin.feirinha.utils.animate
import alnelin.feirinha.view.BackupRestoreActivity

class BackupRestoreActivityHelperTryAgainConnectivityOrPermissionClickInlinedRunLambda1(
    private val activity: BackupRestoreActivity,
    private val helper: BackupRestoreActivityHelper
) : (View) -> Unit {

    override fun invoke(view: View) {
        view.animate(
            activity, R.animator.animator_button_click,
            BackupRestoreActivityHelperTryAgainConnectivityOrPermissionClickInlinedRunLambda1x1(helper)
        )
    }

}
