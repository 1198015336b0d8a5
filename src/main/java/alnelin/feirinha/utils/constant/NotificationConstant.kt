/*
 * Notification ids for backup, backup preparation and restore, plus one channel id.
 */
package alnelin.feirinha.utils.constant

object NotificationConstant {
    //ON DATA BACKUP/RESTORE
    val BACKUP_ID = 1
    val PREPARING_BACKUP_ID = 2
    val RESTORE_ID = 3
    val FUNCTIONALITIES_CHANNEL_ID = "FUNCTIONALITIES_CHANNEL_ID"
}
