/*
 * Binds the backup and Google auth data source interfaces as unqualified Koin factories, so
 * consumers request them by type alone.
 */
package alnelin.feirinha.di

import alnelin.feirinha.model.datasource.remote.BackupRemoteDataSource
import alnelin.feirinha.model.datasource.remote.GoogleAuthRemoteDataSource
import alnelin.feirinha.model.datasource.remote.implementation.GoogleAuth2RemoteData
import alnelin.feirinha.model.datasource.remote.implementation.GoogleDriveRemoteData
import alnelin.feirinha.model.repository.local.BackupRestoreLocalRepositoryQualifier
import alnelin.feirinha.model.repository.remote.AuthRemoteRepositoryQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module

val remoteDataSourceModule = module {
    factory<BackupRemoteDataSource> {
        // The two leading get() calls resolve by parameter type. The last two need explicit
        // qualifiers because those repositories are registered only under names, so a plain get()
        // would fail at resolution.
        GoogleDriveRemoteData(
            get(),
            get(),
            get(qualifier = named(BackupRestoreLocalRepositoryQualifier.SHARED_PREF)),
            get(qualifier = named(AuthRemoteRepositoryQualifier.GOOGLE_AUTH2))
        )
    }
    factory<GoogleAuthRemoteDataSource> {
        GoogleAuth2RemoteData(
            get()
        )
    }
}
