/*
 * String helpers for length-checked trimming, accent removal, HTML-styled resource strings,
 * whole-text color spans and readable byte sizes.
 */
package alnelin.feirinha.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import java.text.Normalizer
import java.util.Locale

/**
 * Returns the trimmed string if its size is between [min] and [max], otherwise null.
 */
fun String?.checkSizeRange(min: Int, max: Int): String? {
    val trimmed = this?.trim() ?: return null
    return if (trimmed.length in min..max) trimmed else null
}

/**
 * NFD splits an accented letter into its base letter plus combining marks (\p{Mn}), which the
 * regex then deletes, so é becomes e.
 */
fun String.removeAccents(): String =
    Normalizer.normalize(this, Normalizer.Form.NFD).replace(Regex("\\p{Mn}+"), "")

/**
 * The args are substituted before the HTML is parsed, so any markup inside args is parsed too.
 */
fun Context.styleString(@StringRes id: Int, vararg args: Any): Spanned =
    HtmlCompat.fromHtml(getString(id, *args), HtmlCompat.FROM_HTML_MODE_LEGACY)

fun String.changeColor(@ColorInt color: Int): Spannable {
    val spannable = SpannableString(this)
    spannable.setSpan(ForegroundColorSpan(color), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannable
}

fun formatBytes(input: Long, locale: Locale): String {
    if (input < 1024) return "$input B"
    var value = input.toDouble()
    var unit = -1
    // Each pass divides by 1024 and moves one unit up, stopping at index 4 (P). For example, 1536
    // leaves 1.5 at index 0 and prints 1.5 KB; inputs under 1024 returned earlier, because the
    // index would still be -1.
    while (value >= 1024 && unit < 4) {
        value /= 1024
        unit++
    }
    return String.format(locale, "%.1f %cB", value, "KMGTP"[unit])
}
