package alnelin.feirinha.model.data.google.drive

import alnelin.feirinha.model.data.BACKUP_FILE_NAME

data class CreateFileRequestData(
    val parents: List<String> = listOf("appDataFolder"),
    val name: String = BACKUP_FILE_NAME
)
