/*
 * Registers the remote backup and auth repositories as named Koin factories, each wrapping one
 * dependency resolved by type.
 */
package alnelin.feirinha.di

import alnelin.feirinha.model.repository.remote.AuthRemoteRepository
import alnelin.feirinha.model.repository.remote.AuthRemoteRepositoryQualifier
import alnelin.feirinha.model.repository.remote.BackupRemoteRepository
import alnelin.feirinha.model.repository.remote.BackupRemoteRepositoryQualifier
import alnelin.feirinha.model.repository.remote.implementation.GoogleAuth2RemoteR
import alnelin.feirinha.model.repository.remote.implementation.GoogleBackupRemoteR
import org.koin.core.qualifier.named
import org.koin.dsl.module

val remoteRepositoryModule = module {
    factory<BackupRemoteRepository>(named(BackupRemoteRepositoryQualifier.GOOGLE_DRIVE)) {
        GoogleBackupRemoteR(
            get()
        )
    }
    // The backup data source definition requests this qualifier, so that data source receives this
    // repository; renaming it on only one side breaks that lookup when it is resolved.
    factory<AuthRemoteRepository>(named(AuthRemoteRepositoryQualifier.GOOGLE_AUTH2)) {
        GoogleAuth2RemoteR(
            get()
        )
    }
}
