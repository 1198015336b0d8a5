@file:JvmName("SacolinhaDatabaseKt")

package alnelin.feirinha.model.room

// File static vars

const val DATABASE_NAME = "feirinha"

private const val DATABASE_VERSION = 3
