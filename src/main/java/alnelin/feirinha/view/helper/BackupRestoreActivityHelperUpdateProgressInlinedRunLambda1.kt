/*
 * Refreshes the progress views from one BackupData snapshot. It estimates the bytes moved so far
 * from the percentage and the total size, and writes a status line on the UI thread. It then sets
 * the progress bar, and at 100% it asks the helper to switch button and progress visibility.
 */
package alnelin.feirinha.view.helper

import alnelin.feirinha.R
import alnelin.feirinha.model.data.BackupData
import alnelin.feirinha.utils.formatBytes
import alnelin.feirinha.utils.getLocale
import alnelin.feirinha.view.BackupRestoreActivity
import kotlinx.coroutines.CoroutineScope

class BackupRestoreActivityHelperUpdateProgressInlinedRunLambda1(
    private val activity: BackupRestoreActivity,
    private val helper: BackupRestoreActivityHelper,
    private val backupData: BackupData
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // The size is truncated toward zero by toLong; for example, progress 25 and a size of 4000
        // bytes give 25 / 100.0 * 4000 = 1000.0, which becomes 1000 bytes.
        val parcialUploadSize = formatBytes(
            input = (backupData.progress / 100.0 * backupData.sizeInBytes).toLong(),
            locale = activity.getLocale()
        )
        // isBackup picks the uploading label for backups and the downloading label otherwise.
        val infoResString = if (activity.isBackup()) R.string.lbl_backup_uploading
            else R.string.lbl_backup_downloading

        // Atualizo as informações
        activity.runOnUiThread {
            activity.binding.tvPbProcessStatus.text = activity.getString(
                infoResString,
                parcialUploadSize,
                formatBytes(backupData.sizeInBytes, activity.getLocale()),
                "${backupData.progress}%"
            )
        }

        // Atualizo o progresso
        activity.binding.pbProcessStatus.let {
            it.progress = backupData.progress

            // Only exactly 100 triggers the switch, so lower values leave the visibility as it is.
            if (backupData.progress == 100) {
                helper.buttonsAndUploadProgressVisibility(true)
            }
        }
    }
}
