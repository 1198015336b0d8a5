/*
 * Picks a country entry for a language code, testing each entry's codes in declaration order and
 * defaulting to USA.
 */
package alnelin.feirinha.utils.enums

import java.util.Locale

enum class Iso3CountryEnum(val languageCodes: Array<String>) {
    BRA(arrayOf("por", "pt")),
    ITA(arrayOf("ita", "it")),
    ESP(arrayOf("spa", "es")),
    USA(arrayOf("eng", "en")),
    FRA(arrayOf("fre", "fra", "fr")),
    DEU(arrayOf("ger", "deu", "de")),
    IND(arrayOf("hin", "hi")),
    RUS(arrayOf("rus", "ru")),
    CHN(arrayOf("chi", "zho", "zh"));

    companion object {
        fun getIso3CountryEnum(language: String): Iso3CountryEnum {
            return try {
                Iso3CountryEnum.values().first {
                    it.languageCodes.firstOrNull {
                        // Both codes pass through Locale, so case differences such as "PT" against
                        // "pt" still match.
                        Locale(it).language == Locale(language).language
                    } != null
                }
            } catch (ex: Exception) {
                // Reached when first finds no match and throws.
                USA
            }
        }
    }
}
