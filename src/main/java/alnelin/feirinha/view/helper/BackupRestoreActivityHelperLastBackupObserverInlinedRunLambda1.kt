/*
 * Observer of backup data. It hides the error message, binds the received data to the layout and
 * passes it to the helper's success or error handling, depending on whether it carries a
 * throwable.
 */
package alnelin.feirinha.view.helper

import android.view.View
import androidx.lifecycle.Observer
import alnelin.feirinha.model.data.BackupData
import alnelin.feirinha.view.BackupRestoreActivity

/**
 * Classe usada para observar os dados do backup.
 */
class BackupRestoreActivityHelperLastBackupObserverInlinedRunLambda1(
    private val activity: BackupRestoreActivity,
    private val helper: BackupRestoreActivityHelper
) : Observer<BackupData> {

    override fun onChanged(backupData: BackupData) {
        with(activity.binding) {
            tvMessageError.visibility = View.GONE
            tvMessageError.isClickable = true
            // The data is bound before either branch runs, in both the success and the error case.
            backup = backupData
            if (backupData.throwable == null) {
                helper.treatDataObserverOk(backupData)
            } else {
                helper.treatLastBackupDataObserverError(backupData)
            }
        }
    }
}
