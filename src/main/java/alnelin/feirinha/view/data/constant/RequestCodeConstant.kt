package alnelin.feirinha.view.data.constant

/**
 * Groups the integer request codes as one shared set; the values 2, 3, 4, 5, 7 and 8 are all
 * distinct, so a returned code maps to one constant.
 */
object RequestCodeConstant {
    val RC_GOOGLE_DRIVE = 2
    val RC_GOOGLE_DRIVE_BACKUP = 3
    val RC_GET_ACCOUNTS = 4
    val RC_ACTIVITY_BACKUP = 5
    val RC_SIGN_IN = 7
    val RC_GOOGLE_DRIVE_RESTORE = 8
}
