/*
 * Defaults name the file BACKUP_FILE_NAME and list PARENT_FOLDER as its only parent.
 */
package alnelin.feirinha.model.data.google.drive

import alnelin.feirinha.model.data.BACKUP_FILE_NAME
import alnelin.feirinha.model.datasource.remote.retrofit.PARENT_FOLDER

data class CreateFileRequestData(
    val parents: List<String> = listOf(PARENT_FOLDER),
    val name: String = BACKUP_FILE_NAME
)
