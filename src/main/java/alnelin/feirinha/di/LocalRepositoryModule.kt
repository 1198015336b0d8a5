/*
 * Registers Koin factories that bind three local repository interfaces to their implementations,
 * each under a named qualifier that callers must request by that same name. Because these are
 * factories, every injection builds a new instance, and each constructor's one argument is
 * resolved from the rest of the graph by type.
 */
package alnelin.feirinha.di

import alnelin.feirinha.model.repository.local.BackupRestoreLocalRepository
import alnelin.feirinha.model.repository.local.BackupRestoreLocalRepositoryQualifier
import alnelin.feirinha.model.repository.local.SacolinhaLocalRepository
import alnelin.feirinha.model.repository.local.SacolinhaLocalRepositoryQualifier
import alnelin.feirinha.model.repository.local.StartLocalRepository
import alnelin.feirinha.model.repository.local.StartLocalRepositoryQualifier
import alnelin.feirinha.model.repository.local.implementation.GoogleBackupLocalR
import alnelin.feirinha.model.repository.local.implementation.SacolinhaLocalR
import alnelin.feirinha.model.repository.local.implementation.StartLocalR
import org.koin.core.qualifier.named
import org.koin.dsl.module

val localRepositoryModule = module {
    factory<SacolinhaLocalRepository>(named(SacolinhaLocalRepositoryQualifier.ROOM)) { SacolinhaLocalR(get()) }
    // The backup-restore qualifier is also requested by name in the remote data source module, so
    // a change to it must be made in both places.
    factory<BackupRestoreLocalRepository>(named(BackupRestoreLocalRepositoryQualifier.SHARED_PREF)) { GoogleBackupLocalR(get()) }
    factory<StartLocalRepository>(named(StartLocalRepositoryQualifier.SHARED_PREF)) { StartLocalR(get()) }
}
