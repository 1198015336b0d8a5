package alnelin.feirinha.view.data

import android.os.Bundle
import android.view.View
import f.b.c.e_2

/**
 * Data needed to build a default dialog
 */
data class DefaultDialogData(
    val title: String,
    val message: CharSequence?,
    val btnLeftText: String?,
    val btnRightText: String,
    val extra: Bundle? = null,
    val btnLeftListener: ((view: View, dialog: e_2, extra: Bundle) -> Unit)?,
    val btnRightListener: (view: View, dialog: e_2, extra: Bundle) -> Unit
)
