package alnelin.feirinha

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import alnelin.feirinha.model.repository.local.BackupRestoreLocalRepository
import alnelin.feirinha.model.repository.local.BackupRestoreLocalRepositoryQualifier
import alnelin.feirinha.view.BackupRestoreActivity
import alnelin.feirinha.view.FeirinhaActivity
import alnelin.feirinha.view.StartActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The start as Android does it: the manifest's launcher activity, on SacolinhaApplication.
 * Running only this test (`mvn test -Dtest=StartTest`) starts the app on its host.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private val app: SacolinhaApplication = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() = stopKoin()

    private fun launch(): StartActivity {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(StartActivity::class.java.name, launcher.component!!.className)
        return Robolectric.buildActivity(StartActivity::class.java, launcher).setup().get()
    }

    private fun nextActivity(start: StartActivity): Intent? {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        return shadowOf(start).nextStartedActivity
    }

    @Test
    fun firstStartWelcomesThenLaterStartsOpenTheLists() {
        val first = launch()
        assertNotNull(first.findViewById(R.id.clWelcome))
        first.bindingWelcome.tvBtnStartApp.performClick()
        assertEquals(FeirinhaActivity::class.java.name, nextActivity(first)!!.component!!.className)

        val later = launch()
        assertNotNull(later.findViewById(R.id.clDefault))
        assertEquals(FeirinhaActivity::class.java.name, nextActivity(later)!!.component!!.className)
    }

    @Test
    fun welcomeRestoreOpensTheRestoreScreen() {
        val first = launch()
        first.bindingWelcome.tvBtnRestoreBackup.performClick()
        val intent = nextActivity(first)!!
        assertEquals(BackupRestoreActivity::class.java.name, intent.component!!.className)
    }

    @Test
    fun startWhileRestoringGoesToTheRestoreScreen() {
        launch()
        KoinContextHandler.get()
            .get<BackupRestoreLocalRepository>(named(BackupRestoreLocalRepositoryQualifier.SHARED_PREF)).setRestoring(true)
        val start = launch()
        assertEquals(BackupRestoreActivity::class.java.name, nextActivity(start)!!.component!!.className)
    }
}
