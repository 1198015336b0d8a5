package alnelin.feirinha.view.data.enums

import java.util.regex.Pattern

enum class SqliteExtendedCodeExceptionEnum(val code: Int) {
    SQL_CONSTRAINT_PRIMARY_KEY(1555),
    SQL_CONSTRAINT_FOREIGN_KEY(787),
    SQL_CONSTRAINT_UNIQUE(2067),

    SQL_UNKNOWN(-2)
}

/**
 * Returns the first entry, in declaration order, whose code appears; otherwise SQL_UNKNOWN.
 */
fun defineCodeException(e: Exception): SqliteExtendedCodeExceptionEnum {
    // Looks for the extended code as a standalone number inside the exception message
    SqliteExtendedCodeExceptionEnum.values().forEach {
        // Needs a non-digit or string edge on both sides, so 787 does not match inside 17870.
        if (Pattern.compile("(\\D|^)+${it.code}(\\D|$)+").matcher(e.message ?: "").find()) {
            return it
        }
    }

    return SqliteExtendedCodeExceptionEnum.SQL_UNKNOWN
}
