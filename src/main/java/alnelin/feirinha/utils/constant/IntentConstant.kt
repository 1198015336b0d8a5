/*
 * Builds broadcast action strings for backup and restore progress and cancellation.
 */
package alnelin.feirinha.utils.constant

object IntentConstant {

    /**
     * Shared prefix, so every action below is this value plus a dot-led suffix.
     */
    private val APP_PACKAGE = "alnelin.sacolinhalist"

    /*--------------------
       -  INTENT FILTERS
        --------------------*/
    val INTENT_BACKUP_PROGRESS = APP_PACKAGE + ".INTENT_BACKUP_WORKER_PROGRESS"
    val INTENT_RESTORE_PROGRESS = APP_PACKAGE + ".INTENT_RESTORE_PROGRESS"
    val INTENT_BACKUP_CANCEL = APP_PACKAGE + ".INTENT_BACKUP_CANCEL"
    val INTENT_RESTORE_CANCEL = APP_PACKAGE + ".INTENT_RESTORE_CANCEL"
}
