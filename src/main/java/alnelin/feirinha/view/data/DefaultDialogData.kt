package alnelin.feirinha.view.data

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog

/**
 * Data needed to build a default dialog
 */
data class DefaultDialogData(
    val title: String,
    val message: CharSequence?,
    val btnLeftText: String?,
    val btnRightText: String,
    val extra: Bundle? = null,
    val btnLeftListener: ((view: View, dialog: AlertDialog, extra: Bundle?) -> Unit)?,
    val btnRightListener: (view: View, dialog: AlertDialog, extra: Bundle?) -> Unit
)
