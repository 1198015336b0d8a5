/*
 * Binds each local data source interface to its implementation. Each binding is a factory, so
 * every injection builds a new object. Its constructor argument is resolved by type through get(),
 * and a missing definition fails only when that binding is requested.
 */
package alnelin.feirinha.di

import alnelin.feirinha.model.datasource.local.BackupRestoreLocalDataSource
import alnelin.feirinha.model.datasource.local.SacolinhaLocalDataSource
import alnelin.feirinha.model.datasource.local.StartLocalDataSource
import alnelin.feirinha.model.datasource.local.implementation.BackupRestoreLocalData
import alnelin.feirinha.model.datasource.local.implementation.SacolinhaLocalData
import alnelin.feirinha.model.datasource.local.implementation.StartLocalData

import org.koin.dsl.module

/**
 * [module] to inject the Local Data Sources: the [SacolinhaLocalDataSource],
 * the [BackupRestoreLocalDataSource] and the [StartLocalDataSource].
 */
val localDataSourceModule = module {

    // The database comes from databaseModule, and that factory calls SacolinhaDatabase.getDatabase
    // on each resolution.
    factory<SacolinhaLocalDataSource> { SacolinhaLocalData(sacolinhaDatabase = get()) }
    factory<BackupRestoreLocalDataSource> { BackupRestoreLocalData(get()) }
    factory<StartLocalDataSource> { StartLocalData(get()) }

}
