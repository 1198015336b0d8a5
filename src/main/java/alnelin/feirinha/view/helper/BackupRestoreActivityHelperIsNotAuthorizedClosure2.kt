package alnelin.feirinha.view.helper

import com.google.android.gms.auth.UserRecoverableAuthException
import alnelin.feirinha.model.data.BackupData

/**
 * Classe usada para checar se o usuário não autorizou a aplicação a usar seus dados no Google Drive.
 */
class BackupRestoreActivityHelperIsNotAuthorizedClosure2(private val backupData: BackupData) : () -> Boolean {
    /**
     * True only for UserRecoverableAuthException; a null throwable or any other type gives false.
     */
    override fun invoke(): Boolean =
        backupData.throwable is UserRecoverableAuthException
}
