/*
 * Holds the title, the optional subtitle and the dismissal delay in milliseconds.
 */
package alnelin.feirinha.view.fragment.dialog.data

data class ProgressDialogData(
    val title: String,
    val subtitle: String? = null,
    val delayToDismissDialog: Long = 0L,
)
