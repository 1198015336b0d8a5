package alnelin.feirinha.view.data.enums

enum class SqliteExtendedCodeExceptionEnum(val code: Int) {
    SQL_CONSTRAINT_PRIMARY_KEY(1555),
    SQL_CONSTRAINT_FOREIGN_KEY(787),
    SQL_CONSTRAINT_UNIQUE(2067),

    SQL_UNKNOWN(-2)
}
