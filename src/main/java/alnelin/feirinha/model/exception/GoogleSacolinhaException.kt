/*
 * Declares the fixed message texts for Google account and Google Drive backup failures, and one
 * Exception subclass whose message defaults to null, so a thrown error can carry and be compared
 * against one of these constants.
 */
package alnelin.feirinha.model.exception

/*
 * Google exceptions
 */
const val GOOGLE_UNKNOWN = "Unknown error."
const val GOOGLE_ACCOUNT_NOT_SIGNED = "Signed account not found."
const val GOOGLE_ACCOUNT_UNAUTHORIZED_FROM_OUTSIDE_APP = "Account was unauthorized from outside the app."

/*
 * Google Drive exceptions
 */
const val GOOGLE_DRIVE_BACKUP_DOWNLOAD_ERROR = "The app couldn't download the last backup."
const val GOOGLE_DRIVE_BACKUP_FILE_NOT_CREATED_UPDATED = "The app couldn't create or update the backup."
const val GOOGLE_DRIVE_BACKUP_FILE_NOT_FOUND = "Backup file not found."
const val GOOGLE_DRIVE_BACKUP_RESTORE_CANCEL = "The backup/restore was cancelled by the user."

/**
 * Google Exceptions.
 */
class GoogleSacolinhaException(message: String? = null): Exception(message)
