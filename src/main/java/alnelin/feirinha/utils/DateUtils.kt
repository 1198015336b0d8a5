package alnelin.feirinha.utils

import android.content.Context
import alnelin.feirinha.utils.enums.Iso3CountryEnum
import java.text.SimpleDateFormat
import java.util.TimeZone

const val DATE_dd_MM_yyyy_SLASH: String = "dd/MM/yyyy"
const val DATE_MM_dd_yyyy_SLASH: String = "MM/dd/yyyy"
const val DATE_dd_MM_yyyy_HYPHEN: String = "dd-MM-yyyy"
const val DATE_yyyy_MM_dd_HYPHEN: String = "yyyy-MM-dd"

const val DATETIME_dd_MM_yyyy_SLASH: String = "dd/MM/yyyy HH:mm:ss"
const val DATETIME_MM_dd_yyyy_SLASH: String = "MM/dd/yyyy HH:mm:ss"
const val DATETIME_dd_MM_yyyy_HYPHEN: String = "dd-MM-yyyy HH:mm:ss"
const val DATETIME_yyyy_MM_dd_HYPHEN: String = "yyyy-MM-dd HH:mm:ss"

const val TIME_FORMAT: String = "HH:mm:ss"

/**
 * The 'Z' is quoted as literal text, so no offset is read from the string; the input zone must be
 * supplied separately, as formatDate does with its "UTC" default.
 */
const val DATETIME_DEFAULT_UTC_RFC_822: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

/**
 * Returns a SimpleDateFormat in the given language
 */
private fun defineDateFormat(context: Context) =
    with(context.getLocale()) {
        // This when has no else, so a new Iso3CountryEnum value needs a branch here and in
        // defineDateTimeFormat.
        when (Iso3CountryEnum.getIso3CountryEnum(language)) {
            Iso3CountryEnum.BRA,
            Iso3CountryEnum.ITA,
            Iso3CountryEnum.ESP,
            Iso3CountryEnum.IND,
            Iso3CountryEnum.RUS -> SimpleDateFormat(DATE_dd_MM_yyyy_SLASH, this)
            Iso3CountryEnum.USA -> SimpleDateFormat(DATE_MM_dd_yyyy_SLASH, this)
            Iso3CountryEnum.FRA -> SimpleDateFormat(DATE_dd_MM_yyyy_HYPHEN, this)
            Iso3CountryEnum.DEU,
            Iso3CountryEnum.CHN -> SimpleDateFormat(DATE_yyyy_MM_dd_HYPHEN, this)
        }
    }

/**
 * Returns a SimpleDateFormat in the given language
 */
private fun defineDateTimeFormat(context: Context) =
    with(context.getLocale()) {
        when (Iso3CountryEnum.getIso3CountryEnum(language)) {
            Iso3CountryEnum.BRA,
            Iso3CountryEnum.ITA,
            Iso3CountryEnum.ESP,
            Iso3CountryEnum.IND,
            Iso3CountryEnum.RUS -> SimpleDateFormat(DATETIME_dd_MM_yyyy_SLASH, this)
            Iso3CountryEnum.USA -> SimpleDateFormat(DATETIME_MM_dd_yyyy_SLASH, this)
            Iso3CountryEnum.FRA -> SimpleDateFormat(DATETIME_dd_MM_yyyy_HYPHEN, this)
            Iso3CountryEnum.DEU,
            Iso3CountryEnum.CHN -> SimpleDateFormat(DATETIME_yyyy_MM_dd_HYPHEN, this)
        }
    }.apply {
        /* Define TimeZone as default */
        timeZone = TimeZone.getDefault()
    }

/**
 * Convert a date in seconds (long) to a string specified by current locale format.
 *
 * @param context: used to get current locale
 * @param dateInSeconds: date in seconds (long) to be formated to string
 */
fun secondsToString(context: Context, dateInSeconds: Long): String =
    defineDateFormat(context).format(dateInSeconds * 1000L)

/**
 * Change date (string) format.
 * @param context: used to get current locale
 * @param inputDateFormat: the current string-date (String) format.
 * @param inputTimeZoneId: if inputDateFormat is formated with a TimeZone ID, should pass that here
 * @param outputTimeZoneId: if outputTimeZoneId is present, the date will be formated to this TimeZone ID
 */
fun String.formatDate(
    context: Context,
    inputDateFormat: String = DATETIME_DEFAULT_UTC_RFC_822,
    inputTimeZoneId: String = "UTC",
    outputTimeZoneId: String? = null
): String {
    val locale = context.getLocale()
    // Stays empty when parsing or formatting throws, so callers get "" instead of an exception.
    var formattedDate = ""
    // Formats in the device's default zone unless outputTimeZoneId overrides it below.
    val output = defineDateTimeFormat(context)
    val sdf = SimpleDateFormat(inputDateFormat, locale).apply {
        // TimeZone.getTimeZone falls back to GMT for an unknown ID instead of failing. Example:
        // 14:30 parsed as UTC is shown as 11:30 on a device set to UTC-3.
        timeZone = TimeZone.getTimeZone(inputTimeZoneId)
    }
    try {
        val date = sdf.parse(this)
        if (outputTimeZoneId != null)
            // Replaces the default zone only for this formatter, which is built fresh on each
            // call.
            output.timeZone = TimeZone.getTimeZone(outputTimeZoneId)
        formattedDate = output.format(date)
    } catch (e: Exception) {
        // Catches any Exception, including ParseException from text that doesn't match
        // inputDateFormat.
        catchedException(e)
    }
    return formattedDate
}

/**
 * Current UTC time in seconds
 */
fun getUtcTimeInSeconds(): Long = System.currentTimeMillis() / 1000L
