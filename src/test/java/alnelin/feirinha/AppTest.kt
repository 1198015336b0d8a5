package alnelin.feirinha

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import alnelin.feirinha.model.room.SacolinhaDatabase
import alnelin.feirinha.view.FeirinhaActivity
import alnelin.feirinha.view.StartActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.Qualifier
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Base of the tests: the app as Android starts it, from the manifest's launcher activity on SacolinhaApplication.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    /**
     * This is the application Robolectric builds from the manifest, cast to SacolinhaApplication.
     */
    val app: SacolinhaApplication = ApplicationProvider.getApplicationContext()

    /** Koin and the database (a static instance, else kept by the next test) end with each test. */
    @After
    fun stopApp() {
        stopKoin()
        SacolinhaDatabase.closesDatabase()
    }

    /**
     * Runs the main-looper tasks due within the given span and moves the clock forward. The
     * default of 5 seconds leaves time for animations.
     */
    fun idle(seconds: Long = 5) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Waits (bounded) for [condition] while background work (Room, coroutines on IO) goes on, idling the main looper. */
    fun waitFor(condition: () -> Boolean) {
        // Checks up to 501 times. Each pass runs 1 s of looper time and 10 ms of real time, so it
        // gives up after about 5 s real and 501 s on the looper.
        for (i in 0..500) if (condition()) return else { idle(1); Thread.sleep(10) }
        throw AssertionError("condition not met in time")
    }

    /** The rows that [sql] reads from the app's database, each a list of its columns as text. */
    fun rows(sql: String, db: SupportSQLiteDatabase = koin<SacolinhaDatabase>().openHelper.readableDatabase) = db.query(sql).use { c ->
        generateSequence { if (c.moveToNext()) (0 until c.columnCount).map(c::getString) else null }.toList()
    }

    /**
     * Reads the global Koin context, so it works only between the app's start and stopKoin.
     */
    inline fun <reified T : Any> koin(qualifier: Qualifier? = null): T = KoinContextHandler.get().get(qualifier)

    fun launch(): StartActivity {
        // Fails unless the manifest's launcher is StartActivity, so the tests begin where Android
        // would.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(StartActivity::class.java.name, launcher.component!!.className)
        return Robolectric.buildActivity(StartActivity::class.java, launcher).setup().get()
    }

    /** The intent [activity] started last, once the animations that lead to it have run. */
    fun started(activity: Activity): Intent {
        idle()
        // Each call takes the next started intent off the queue, and returns null once the queue
        // is empty.
        return shadowOf(activity).nextStartedActivity
    }

    /** The activity [open] built last, to leave, restart or rotate it. */
    lateinit var opened: ActivityController<out Activity>

    /** Builds and resumes the activity that [intent] names, as Android would. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().also { opened = it }.get()

    /** From the app's start (first start: the welcome screen's "Start app") to the lists screen. */
    fun startApp(): FeirinhaActivity {
        val start = launch()
        // Expects a first start, where the welcome screen is the one showing.
        start.bindingWelcome.tvBtnStartApp.performClick()
        return open<FeirinhaActivity>(started(start)).also { idle() }
    }
}
