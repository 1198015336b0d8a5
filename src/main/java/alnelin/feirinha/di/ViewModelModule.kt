/*
 * Declares Koin ViewModel definitions that wire each view model to repository implementations
 * chosen by named qualifiers, so several implementations of one repository type can sit in the
 * graph side by side. These lookups run only when a screen asks for its view model, so a missing
 * qualified binding fails then and not at startup.
 */
package alnelin.feirinha.di

import android.content.Context
import alnelin.feirinha.model.repository.local.BackupRestoreLocalRepository
import alnelin.feirinha.model.repository.local.BackupRestoreLocalRepositoryQualifier
import alnelin.feirinha.model.repository.local.SacolinhaLocalRepository
import alnelin.feirinha.model.repository.local.SacolinhaLocalRepositoryQualifier
import alnelin.feirinha.model.repository.local.StartLocalRepository
import alnelin.feirinha.model.repository.local.StartLocalRepositoryQualifier
import alnelin.feirinha.model.repository.remote.BackupRemoteRepository
import alnelin.feirinha.model.repository.remote.BackupRemoteRepositoryQualifier
import alnelin.feirinha.utils.getIso3Country
import alnelin.feirinha.viewmodel.BackupRestoreViewModel
import alnelin.feirinha.viewmodel.FeirinhaDetailsViewModel
import alnelin.feirinha.viewmodel.FeirinhaViewModel
import alnelin.feirinha.viewmodel.StartViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val viewModelModule = module {

    viewModel { FeirinhaViewModel(get<SacolinhaLocalRepository>(named(SacolinhaLocalRepositoryQualifier.ROOM))) }
    // The caller must pass the id as a definition parameter, and the country comes from the
    // Android Context, which must itself be registered in Koin.
    viewModel { (id: Int) -> FeirinhaDetailsViewModel(get<SacolinhaLocalRepository>(named(SacolinhaLocalRepositoryQualifier.ROOM)), id,
        iso3CountryEnum = get<Context>().getIso3Country()) }
    viewModel { BackupRestoreViewModel(get<BackupRemoteRepository>(named(BackupRemoteRepositoryQualifier.GOOGLE_DRIVE)),
        get<BackupRestoreLocalRepository>(named(BackupRestoreLocalRepositoryQualifier.SHARED_PREF))) }
    // Resolves the same SHARED_PREF-qualified backup/restore repository binding that
    // BackupRestoreViewModel uses.
    viewModel { StartViewModel(get<StartLocalRepository>(named(StartLocalRepositoryQualifier.SHARED_PREF)),
        get<BackupRestoreLocalRepository>(named(BackupRestoreLocalRepositoryQualifier.SHARED_PREF))) }

}
