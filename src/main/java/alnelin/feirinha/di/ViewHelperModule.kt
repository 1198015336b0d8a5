/*
 * Registers Koin factories that build a new helper per request, wrapping the caller-supplied
 * activity in a WeakReference so the helper never holds it strongly.
 */
package alnelin.feirinha.di

import alnelin.feirinha.view.BackupRestoreActivity
import alnelin.feirinha.view.StartActivity
import alnelin.feirinha.view.helper.BackupRestoreActivityHelper
import alnelin.feirinha.view.helper.StartActivityHelper
import org.koin.dsl.module
import java.lang.ref.WeakReference

val viewHelperModule = module {

    factory { (activity: BackupRestoreActivity) -> BackupRestoreActivityHelper(WeakReference(activity)) }
    factory { (activity: StartActivity) -> StartActivityHelper(WeakReference(activity)) }

}
