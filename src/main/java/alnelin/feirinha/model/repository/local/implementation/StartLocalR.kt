/*
 * Forwards the first-start check and both marking calls to StartLocalDataSource. It keeps no
 * cache, so each read reflects whatever the data source holds.
 */
package alnelin.feirinha.model.repository.local.implementation

import alnelin.feirinha.model.datasource.local.StartLocalDataSource
import alnelin.feirinha.model.repository.local.StartLocalRepository

class StartLocalR(
    private val startLocalDataSource: StartLocalDataSource
): StartLocalRepository {

    override fun isFirstStart(): Boolean = startLocalDataSource.isFirstStart()
    override fun markAsFirstStart() = startLocalDataSource.markAsFirstStart()
    override fun markAsNotFirstStart() = startLocalDataSource.markAsNotFirstStart()

}
