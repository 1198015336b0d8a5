@file:JvmName("SqliteExtendedCodeExceptionEnumKt")

package alnelin.feirinha.view.data.enums

import java.util.regex.Pattern

fun defineCodeException(e: Exception): SqliteExtendedCodeExceptionEnum {
    // Looks for the extended code as a standalone number inside the exception message
    SqliteExtendedCodeExceptionEnum.values().forEach {
        if (Pattern.compile("(\\D|^)+${it.code}(\\D|$)+").matcher(e.message ?: "").find()) {
            return it
        }
    }

    return SqliteExtendedCodeExceptionEnum.SQL_UNKNOWN
}
