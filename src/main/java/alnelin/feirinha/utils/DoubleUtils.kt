/*
 * Turns digit input into dot-decimal strings and formats doubles with locale-aware grouping.
 * maskToDouble strips non-digits and leading zeros through removeNonDigitsCharacters and
 * removeZerosLeft, then inserts a dot. reduceDouble and hasSignificantDecimalPartAfterCeilTo round
 * through ceilToDecimalPlaces and test whether the rounded value's toString has an all-zero
 * fraction. Formatting goes through defineDecimalFormat, which applies the pattern built by
 * defineDecimalPattern.
 */
package alnelin.feirinha.utils

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Pattern

const val MAXIMUM_INTEGER_MASK_SIZE = 11
const val MAXIMUM_DECIMAL_PART_SIZE = 3

const val DECIMAL_PATTERN_INTEGER_PART = "###,###,###,##0"

fun String.maskToDouble(decimalPlaces: Int = 2): String {
    if (isBlank()) {
        return this
    }

    // Input that holds only non-digits or only zeros becomes empty here and then yields "0.00"
    // with two places.
    val truncate = this.removeNonDigitsCharacters().removeZerosLeft()
    val truncateLength = truncate.length

    // The last decimalPlaces digits become the fraction: "R$ 1.234,5" gives the digits 12345 and
    // returns "123.45", while "5" is padded to "0.05".
    return if (truncateLength <= decimalPlaces) {
        val numberOfZeros = decimalPlaces - truncateLength
        val zerosSequence = StringBuffer()
        repeat(numberOfZeros) {
            zerosSequence.append(0)
        }

        "0.$zerosSequence$truncate"

    } else {
        val indexToSplit = truncateLength - decimalPlaces
        val integerPart = truncate.substring(0, indexToSplit)
        val decimalPart = truncate.substring(indexToSplit)

        "$integerPart.$decimalPart"
    }
}

fun Double.ceilToDecimalPlaces(decimalPlaces: Int): Double {
    // Building the BigDecimal from toString rounds the printed decimal rather than the binary
    // value, so 2.345 at two places gives 2.35 under half-up rounding.
    return BigDecimal(this.toString()).setScale(decimalPlaces, BigDecimal.ROUND_HALF_UP).toDouble()
}

fun Double.formatToDecimalPlaces(decimalPlaces: Int, locale: Locale? = null): String {
    return defineDecimalFormat(decimalPlaces, locale).format(this)
}

fun Double.reduceDouble(locale: Locale, decimalPlaces: Int = 3): String {
    val roundedValue = ceilToDecimalPlaces(decimalPlaces)
    val revertedValue = roundedValue.toString()
    val revertedValueRegexPattern =
        Pattern.compile("^\\d+\\.0+$") //Retorna 12.00 | 12.0000 | 0.000

    // The pattern matches only non-negative plain notation, so 12.0004 rounded to 12.0 prints as
    // "12", while negative values always take the else branch.
    return if (revertedValueRegexPattern.matcher(revertedValue).matches()) {
        roundedValue.toInt().toDouble().formatToDecimalPlaces(0, locale)
    } else {
        // This formats the original value, not roundedValue, so the DecimalFormat applies its own
        // rounding.
        formatToDecimalPlaces(decimalPlaces, locale)
    }
}

fun Double.hasSignificantDecimalPartAfterCeilTo(decimalPlaces: Int = 3): Boolean {
    val revertedValue = ceilToDecimalPlaces(decimalPlaces).toString()
    val revertedValueRegexPattern =
        Pattern.compile("^\\d+\\.0+$") //Retorna 12.00 | 12.0000 | 0.000

    return !revertedValueRegexPattern.matcher(revertedValue).matches()
}

fun defineDecimalFormat(decimalPlaces: Int, locale: Locale? = null): DecimalFormat {
    val format =
        if (locale == null) NumberFormat.getNumberInstance() as DecimalFormat
        else NumberFormat.getNumberInstance(locale) as DecimalFormat

    // Grouping and decimal symbols come from the format's locale, so the same pattern prints
    // 1,234.50 in English and 1.234,50 in German.
    format.applyPattern(defineDecimalPattern(decimalPlaces))

    return format
}

fun defineDecimalPattern(decimalPlaces: Int): String {
    val pattern = StringBuffer()
    pattern.append(DECIMAL_PATTERN_INTEGER_PART)

    // Two places give "###,###,###,##0.00"; zero or negative places add neither a dot nor zeros.
    if (decimalPlaces > 0) {
        pattern.append(".")
    }

    repeat(decimalPlaces) {
        pattern.append(0)
    }

    return pattern.toString()
}

fun String.removeNonDigitsCharacters(): String {
    return Pattern.compile("\\D").matcher(this).replaceAll("")
}

fun String.removeZerosLeft(): String {
    val trimmed = trim()

    // Strings like "0105" match and become "105"; a string without leading zeros falls through
    // unchanged.
    if (Pattern.compile("^0+[1-9]+[0-9]*$").matcher(trimmed).matches()) {
        // Skip the leading zeros
        var firstNonZeroIndex = 0
        while (firstNonZeroIndex < trimmed.length && trimmed[firstNonZeroIndex] == '0') {
            firstNonZeroIndex++
        }
        return trimmed.substring(firstNonZeroIndex)
    }

    // Only zeros (and spaces) left
    if (Pattern.compile("^0+[0 ]*$").matcher(trimmed).matches()) {
        return ""
    }

    return trimmed
}
