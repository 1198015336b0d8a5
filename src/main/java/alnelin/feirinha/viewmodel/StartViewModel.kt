/*
 * Three calls, each a straight pass-through: checking and marking the first start go to
 * StartLocalRepository, and whether a restore is running comes from BackupRestoreLocalRepository.
 */
package alnelin.feirinha.viewmodel

import alnelin.feirinha.model.repository.local.BackupRestoreLocalRepository
import alnelin.feirinha.model.repository.local.StartLocalRepository

class StartViewModel(
    private val startLocalRepository: StartLocalRepository,
    private val backupRestoreLocalRepository: BackupRestoreLocalRepository
) : BaseViewModel() {

    fun isFirstStart() = startLocalRepository.isFirstStart()

    fun isRestoring() = backupRestoreLocalRepository.isRestoring()

    fun markAsNoFirstStart() = startLocalRepository.markAsNotFirstStart()
}
