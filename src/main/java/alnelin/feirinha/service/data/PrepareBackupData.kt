/*
 * Snapshot of copy progress: total bytes expected and bytes copied so far.
 */
package alnelin.feirinha.service.data

data class PrepareBackupData(
    val filesSize: Long = -1,
    val bytesProcessed: Long = 0
)
