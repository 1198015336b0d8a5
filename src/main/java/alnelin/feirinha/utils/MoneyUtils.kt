/*
 * Formats a number as currency for the locale returned by getLocale, with an option to strip the
 * symbol.
 */
package alnelin.feirinha.utils

import android.content.Context
import java.text.NumberFormat

fun Context.toCurrencyFormat(number: Number, withoutSymbol: Boolean = false): String {
    val formatter = NumberFormat.getCurrencyInstance(getLocale())

    var numberFormatted = formatter.format(number)
    // For example, "R$ 1.234,56" loses "R$" and the leftover space is trimmed, giving "1.234,56".
    if (withoutSymbol) {
        val currencySymbol = formatter.currency?.symbol
        numberFormatted = numberFormatted.replace(currencySymbol.orEmpty(), "")
        numberFormatted = numberFormatted.trim()
    }

    return numberFormatted
}
