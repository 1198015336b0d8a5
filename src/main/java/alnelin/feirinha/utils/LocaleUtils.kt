/*
 * Reads the first locale of the current resource configuration, falling back to the JVM default
 * when the list is empty, and maps its language code to the country enum.
 */
package alnelin.feirinha.utils

import android.content.Context
import androidx.core.os.ConfigurationCompat
import alnelin.feirinha.utils.enums.Iso3CountryEnum
import java.util.Locale

fun Context.getLocale(): Locale =
    ConfigurationCompat.getLocales(resources.configuration)[0] ?: Locale.getDefault()

/**
 * The locale's language code, such as pt, is what gets passed to getIso3CountryEnum, not its
 * country code.
 */
fun Context.getIso3Country(): Iso3CountryEnum =
    Iso3CountryEnum.getIso3CountryEnum(getLocale().language)
