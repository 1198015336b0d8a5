/*
 * Checks where the start screen sends the user. A first launch shows the welcome layout, whose
 * start button leads to FeirinhaActivity and whose restore button opens BackupRestoreActivity not
 * in backup mode. A later launch shows the default layout and goes straight on to
 * FeirinhaActivity. A launch while the shared-preferences backup repository is marked as restoring
 * goes to BackupRestoreActivity.
 */
package alnelin.feirinha

import alnelin.feirinha.model.repository.local.BackupRestoreLocalRepository
import alnelin.feirinha.model.repository.local.BackupRestoreLocalRepositoryQualifier
import alnelin.feirinha.view.BackupRestoreActivity
import alnelin.feirinha.view.FeirinhaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.koin.core.qualifier.named

/**
 * The start. Running only this test (`mvn test -Dtest=StartTest`) starts the app on its host.
 */
class StartTest : AppTest() {

    @Test
    fun firstStartWelcomesThenLaterStartsOpenTheLists() {
        val first = launch()
        assertNotNull(first.findViewById(R.id.clWelcome))
        first.bindingWelcome.tvBtnStartApp.performClick()
        assertEquals(FeirinhaActivity::class.java.name, started(first).component!!.className)

        // This second launch in the same test must find the default layout, so the start click
        // above has to leave state that ends the welcome.
        val later = launch()
        assertNotNull(later.findViewById(R.id.clDefault))
        assertEquals(FeirinhaActivity::class.java.name, started(later).component!!.className)
    }

    @Test
    fun welcomeRestoreOpensTheRestoreScreen() {
        val first = launch()
        first.bindingWelcome.tvBtnRestoreBackup.performClick()
        val restore = open<BackupRestoreActivity>(started(first))
        assertFalse(restore.isBackup())
    }

    @Test
    fun startWhileRestoringGoesToTheRestoreScreen() {
        launch()
        // The restoring flag is set between two launches, so only the second launch is checked
        // against it.
        koin<BackupRestoreLocalRepository>(named(BackupRestoreLocalRepositoryQualifier.SHARED_PREF)).setRestoring(true)
        val start = launch()
        assertEquals(BackupRestoreActivity::class.java.name, started(start).component!!.className)
    }
}
