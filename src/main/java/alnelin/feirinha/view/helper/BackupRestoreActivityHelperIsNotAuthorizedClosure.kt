package alnelin.feirinha.view.helper

import alnelin.feirinha.model.data.BackupData
import alnelin.feirinha.model.exception.GOOGLE_ACCOUNT_NOT_SIGNED
import alnelin.feirinha.model.exception.GoogleSacolinhaException

/**
 * Classe usada para checar se o dono/conta associado a conta do google logado não foi encontrado.
 */
class BackupRestoreActivityHelperIsNotAuthorizedClosure(private val backupData: BackupData) : () -> Boolean {
    /**
     * True only for a GoogleSacolinhaException whose message is GOOGLE_ACCOUNT_NOT_SIGNED; any
     * other message or type gives false.
     */
    override fun invoke(): Boolean =
        backupData.throwable is GoogleSacolinhaException
                && backupData.throwable.message == GOOGLE_ACCOUNT_NOT_SIGNED
}
