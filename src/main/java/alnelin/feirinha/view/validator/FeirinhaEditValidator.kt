/*
 * Validates a feirinha name against the range 2 to 50, returning the error message, or null when
 * valid.
 */
package alnelin.feirinha.view.validator

import android.content.Context
import alnelin.feirinha.R
import alnelin.feirinha.model.room.entity.FeirinhaEntity
import alnelin.feirinha.utils.checkSizeRange

class FeirinhaEditValidator(private val context: Context) {

    fun validate(feirinha: FeirinhaEntity): String? {

        val name = feirinha.name.checkSizeRange(
            2,
            50
        ) ?: return context.getString(
            R.string.error_string_range,
            2,
            50
        )
        // Stores the value checkSizeRange returned, so the caller's entity is changed on success.
        feirinha.name = name
        return null
    }
}
