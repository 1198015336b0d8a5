/*
 * Turns a search term into a pattern in which each base vowel or c becomes a bracketed list of its
 * accented forms, so a match ignores accents.
 */
package alnelin.feirinha.utils

import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

fun transformToWildcardList(search: String): String {
    var newSearch: String = search.lowercase(Locale.getDefault())

    // Each replacement holds only the variants of its own letter, so later passes never match
    // inside earlier brackets. For example, "Açaí" becomes "[aâãáàä][cç][aâãáàä][iíìîï]".
    val replacementA = Matcher.quoteReplacement("[aâãáàä]")
    newSearch = Pattern.compile("[aâãáàä]").matcher(newSearch).replaceAll(replacementA)

    val replacementE = Matcher.quoteReplacement("[eéèêë]")
    newSearch = Pattern.compile("[eéèêë]").matcher(newSearch).replaceAll(replacementE)

    val replacementI = Matcher.quoteReplacement("[iíìîï]")
    newSearch = Pattern.compile("[iíìîï]").matcher(newSearch).replaceAll(replacementI)

    val replacementO = Matcher.quoteReplacement("[oóòôõö]")
    newSearch = Pattern.compile("[oóòôõö]").matcher(newSearch).replaceAll(replacementO)

    val replacementU = Matcher.quoteReplacement("[uúùûü]")
    newSearch = Pattern.compile("[uúùûü]").matcher(newSearch).replaceAll(replacementU)

    val replacementC = Matcher.quoteReplacement("[cç]")
    newSearch = Pattern.compile("[cç]").matcher(newSearch).replaceAll(replacementC)

    return newSearch
}
