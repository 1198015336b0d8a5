/*
 * Runs backup to and restore from Drive against a GoogleDriveServer that lives for the whole
 * class; its url() is put in a system property. Before each test, the WorkManager and startup
 * singletons are reset and the startup provider is installed again, to mimic a new process. The
 * tests drive the real screens. The lists screen's drawer opens the backup screen. Sign-in is
 * answered with a made-up activity result. PrepareBackupService is created and started by hand.
 * freshInstall wipes the database and preferences before the welcome screen's restore. Every wait
 * goes through until, which idles the main looper and sleeps in real time so background threads
 * move on.
 */
package alnelin.feirinha

import android.Manifest
import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import alnelin.feirinha.model.repository.local.BackupRestoreLocalRepository
import alnelin.feirinha.model.repository.local.BackupRestoreLocalRepositoryQualifier
import alnelin.feirinha.model.repository.local.SacolinhaLocalRepository
import alnelin.feirinha.model.repository.local.SacolinhaLocalRepositoryQualifier
import alnelin.feirinha.model.room.SacolinhaDatabase
import alnelin.feirinha.model.room.entity.FeirinhaEntity
import alnelin.feirinha.service.PrepareBackupService
import alnelin.feirinha.utils.compressFilesToTarGz
import alnelin.feirinha.utils.extractFilesFromTarGz
import alnelin.feirinha.utils.constant.NotificationConstant
import alnelin.feirinha.view.BackupRestoreActivity
import alnelin.feirinha.view.FeirinhaActivity
import alnelin.feirinha.view.fragment.dialog.ProgressDialog
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.material.navigation.NavigationView
import drive.GoogleDriveServer
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import kotlin.random.Random

/**
 * Backup to and restore from Google Drive, against the Drive stand-in on a local port (its files last for the class).
 */
class BackupRestoreTest : AppTest() {

    /**
     * The server's files outlive each test, so every test signs in with its own email; the test
     * that expects no backup relies on that.
     */
    companion object {
        lateinit var drive: GoogleDriveServer

        @BeforeClass @JvmStatic fun startDrive() {
            // The URL is published before any test starts the app.
            drive = GoogleDriveServer().start(0)
            System.setProperty("sacolinha.googleapis.url", drive.url())
        }

        @AfterClass @JvmStatic fun stopDrive() {
            drive.stop()
            // Clearing it afterwards keeps later test classes from reaching a stopped server.
            System.clearProperty("sacolinha.googleapis.url")
        }
    }

    /**
     * A new process: no database open, no WorkManager until the manifest's InitializationProvider starts it
     * (Robolectric installs no providers, and keeps statics from test to test).
     */
    @Before
    fun newProcess() {
        // The static singletons are nulled by reflection; otherwise the previous test's
        // WorkManager and AppInitializer, tied to its context, would be reused.
        WorkManagerImpl.setDelegate(null)
        listOf(WorkManagerImpl::class.java to "sDefaultInstance", AppInitializer::class.java to "sInstance").forEach { (c, f) ->
            c.getDeclaredField(f).apply { isAccessible = true }.set(null, null)
        }
        // Robolectric installs no providers, so creating InitializationProvider here is what runs
        // the startup initializers.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "alnelin.feirinha.androidx-startup")
    }

    /**
     * A getter, not a stored value: freshInstall restarts Koin, so each access must look the
     * repository up in the current context.
     */
    private val repository get() = koin<SacolinhaLocalRepository>(named(SacolinhaLocalRepositoryQualifier.ROOM))

    /**
     * The shared-preferences flag that a restore is under way; it must be false once a restore
     * ends or is cancelled.
     */
    private fun isRestoring() = koin<BackupRestoreLocalRepository>(named(BackupRestoreLocalRepositoryQualifier.SHARED_PREF)).isRestoring()

    private fun networkOn() {
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // All three capabilities are added, so a check for a validated internet connection passes.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED,
            NetworkCapabilities.NET_CAPABILITY_VALIDATED).forEach { shadowOf(capabilities).addCapability(it) }
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        // Calling onAvailable on callbacks that are already registered is what lets an open screen
        // react, such as an offline dialog closing.
        shadowOf(manager).networkCallbacks.forEach { it.onAvailable(manager.activeNetwork!!) }
    }

    /**
     * "com.google" is the account type of Google accounts on Android.
     */
    private fun addAccount(email: String) = shadowOf(AccountManager.get(app)).addAccount(Account(email, "com.google"))

    /** Online, with the Google account [email], and the app may read the accounts. */
    private fun device(email: String) {
        // Network first, then the account, then the permission to read accounts: everything the
        // sign-in needs before the screen opens.
        networkOn()
        addAccount(email)
        shadowOf(app).grantPermissions(Manifest.permission.GET_ACCOUNTS)
    }

    private fun until(what: String, condition: () -> Boolean) {
        // Bounded by 30 seconds of wall time; each round advances the looper by one simulated
        // second and sleeps 10 ms so HTTP and database threads progress. check throws with the
        // awaited step's name.
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "waited too long for $what" }
            idle(1)
            Thread.sleep(10)
        }
    }

    /**
     * Returns null for a view that is not VISIBLE, so assertNull(text(id)) means hidden, not
     * empty; the !! fails if the id is absent from the layout.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.let { if (it.visibility == View.VISIBLE) it.text.toString() else null }

    /**
     * Null while no snackbar is attached to the decor view.
     */
    private fun Activity.snackbar() = window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /**
     * Idles after the click so work posted by the click runs before the next assertion.
     */
    private fun Activity.tap(id: Int) = findViewById<View>(id)!!.performClick().also { idle() }

    /** Lists screen -> drawer -> Backup (Robolectric draws no frames: the drawer's slides end at once). */
    private fun openBackup(lists: FeirinhaActivity): BackupRestoreActivity {
        val drawer = lists.findViewById<DrawerLayout>(R.id.drawerLayout)!!
        // animate=false makes the drawer open and close at once.
        drawer.openDrawer(Gravity.START, false)
        // Triggers the menu item's listener as a tap would; the activity it starts is then read by
        // started(lists).
        lists.findViewById<NavigationView>(R.id.navigation)!!.menu.performIdentifierAction(R.id.action_backup, 0)
        drawer.closeDrawer(Gravity.START, false)
        return open<BackupRestoreActivity>(started(lists)).also { idle() }
    }

    /** Welcome screen of a first start -> Restore backup; waits for the last backup. */
    private fun openRestore(): BackupRestoreActivity {
        val start = launch()
        start.bindingWelcome.tvBtnRestoreBackup.performClick()
        // Waits until the view model's lastBackup holds a value, since the later checks of
        // tvAccount and tvNoBackup depend on it.
        return open<BackupRestoreActivity>(started(start)).also { until("the last backup") { it.backupRestoreViewModel.lastBackup().value != null } }
    }

    private fun signInAsked(screen: BackupRestoreActivity): ShadowActivity.IntentForResult {
        var request: ShadowActivity.IntentForResult? = null
        until("the sign-in") {
            // Drains the started-for-result intents in order until one carries the sign-in action;
            // others taken on the way are dropped, and the sequence ends at the first null.
            request = generateSequence { shadowOf(screen).nextStartedActivityForResult }.firstOrNull { it.intent.action == GoogleSignIn.ACTION_SIGN_IN }
            request != null
        }
        return request!!
    }

    /** Picks the device's account [email] in the sign-in the screen asked for; waits for its last backup. */
    private fun signIn(screen: BackupRestoreActivity, email: String) {
        val request = signInAsked(screen)
        // Answers with RESULT_OK and a copy of the request that carries the account name; the wait
        // then ends when the screen shows that email.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, Intent(request.intent).putExtra(AccountManager.KEY_ACCOUNT_NAME, email))
        until("the last backup of $email") { screen.text(R.id.tvAccount) == email }
    }

    /** Taps Backup; the system starts PrepareBackupService, which the screen binds to. */
    private fun tapBackup(screen: BackupRestoreActivity) {
        // The service is created before the tap and registered as the bind target for its intent,
        // so the screen's bindService gets this instance's binder.
        val service = Robolectric.buildService(PrepareBackupService::class.java).create().get()
        val intent = Intent(app, PrepareBackupService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, service.onBind(intent))
        screen.tap(R.id.btnBackupRestore)
        // The tap only records the start request; onStartCommand is run here with that intent,
        // flags 0 and startId 1.
        service.onStartCommand(shadowOf(app).nextStartedService, 0, 1)
    }

    /**
     * Null while no notification with BACKUP_ID has been posted.
     */
    private fun notification() = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(NotificationConstant.BACKUP_ID)

    private fun notificationTitle() = notification()?.extras?.getString(Notification.EXTRA_TITLE)

    private fun backup(screen: BackupRestoreActivity) {
        tapBackup(screen)
        until("the backup") { screen.snackbar() != null }
        // Waiting for any snackbar, then comparing its text, makes a failed upload fail the test
        // instead of timing out.
        assertEquals(app.getString(R.string.lbl_backup_upload_completed), screen.snackbar())
    }

    /** Reinstall: the app's data goes (the device stays signed in to Google), then a new process starts. */
    private fun freshInstall() {
        stopKoin()
        // Koin is stopped and the database closed before its folder is deleted.
        SacolinhaDatabase.closesDatabase()
        app.getDatabasePath("feirinha").parentFile!!.deleteRecursively()
        // Each file name such as "feirinha.xml" is turned into its preference name and cleared.
        // google_sign_in_stub is skipped, so the Google sign-in survives. commit writes at once.
        File(app.dataDir, "shared_prefs").list()!!.map { it.removeSuffix(".xml") }.filter { it != "google_sign_in_stub" }
            .forEach { app.getSharedPreferences(it, Context.MODE_PRIVATE).edit().clear().commit() }
        newProcess()
        // newProcess resets the singletons, then onCreate starts the app again on the empty data.
        app.onCreate()
    }

    @Test
    fun backupOfSeveralListsThenRestoreOnAFreshInstallBringsThemBack() {
        val lists = startApp()
        // A fixed seed gives the same 12 strings of 40,000 characters on every run; with the 3
        // short names that makes 15 lists.
        val random = Random(6)
        // Three lists and twelve long ones, so that the backup goes up and comes down in several chunks
        val names = listOf("Feira", "Mercado", "Padaria") +
            (1..12).map { n -> "Lista $n " + String(CharArray(40_000) { "abcdefghijklmnopqrstuvwxyz0123456789"[random.nextInt(36)] }) }
        // The lists are written before the backup screen opens, so the upload includes all 15.
        runBlocking { names.forEach { repository.createSacolinha(FeirinhaEntity(name = it)) } }
        device("ana@example.com")

        val backup = openBackup(lists)
        signIn(backup, "ana@example.com")
        // Before any upload, this account has no backup on the server.
        assertEquals(app.getString(R.string.info_no_backup), backup.text(R.id.tvNoBackup))
        backup(backup)
        assertNull(backup.text(R.id.tvNoBackup))
        assertNotNull(backup.text(R.id.tvDate))
        // After the upload, the no-backup notice is hidden and the backup's date and a size in KB
        // show.
        assertTrue(backup.text(R.id.tvSize)!!.endsWith(" KB"))
        assertEquals(app.getString(R.string.lbl_backup_upload_completed), notificationTitle())

        freshInstall()
        val restore = openRestore()
        assertEquals("ana@example.com", restore.text(R.id.tvAccount))
        // The restore screen still knows the account, yet the wipe left no database file.
        assertFalse(app.getDatabasePath("feirinha").exists())
        restore.tap(R.id.btnBackupRestore)
        var next: Intent? = null
        until("the restore") {
            // Drains started activities until the lists screen's intent; the restore starts it
            // when it ends.
            next = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == FeirinhaActivity::class.java.name }
            next != null
        }
        assertFalse(isRestoring())
        val restored = open<FeirinhaActivity>(next!!)
        // Waits until the restored screen shows all 15 lists before reading them back.
        until("the restored lists") { restored.findViewById<RecyclerView>(R.id.rvFeirinha)!!.adapter?.itemCount == names.size }
        var restoredNames: List<String>? = null
        repository.getAllSacolinha().observeForever { all -> restoredNames = all.map { it.name!! } }
        until("the restored lists") { restoredNames != null }
        // Both sides are sorted, so the comparison does not depend on the order the lists come
        // back in.
        assertEquals(names.sorted(), restoredNames!!.sorted())
    }

    @Test
    fun backupWaitsForTheNetworkAndTheAccountsPermissionAndRestoreIsDimmedWithoutBackup() {
        val lists = startApp()
        // The account exists but reading it is denied, and networkOn was not called, so the screen
        // starts offline.
        addAccount("carla@example.com")
        shadowOf(app).denyPermissions(Manifest.permission.GET_ACCOUNTS)
        val backup = openBackup(lists)
        val offline = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(offline.isShowing)
        assertEquals(app.getString(R.string.lbl_internet_connection), offline.findViewById<TextView>(R.id.tvTitle)!!.text.toString())

        // Turning the network on closes the offline dialog; the permission dialog shows next.
        networkOn()
        idle()
        assertFalse(offline.isShowing)
        val permission = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.lbl_permission_contacts), permission.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        // Refusing through the left button leaves the screen on the try-again message.
        permission.findViewById<View>(R.id.tvBtnLeft)!!.performClick()
        idle()
        assertFalse(permission.isShowing)
        assertEquals(app.getString(R.string.info_try_again), backup.text(R.id.tvMessageError))

        backup.tap(R.id.tvMessageError)
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.tvBtnRight)!!.performClick()
        idle()
        val asked = shadowOf(backup).lastRequestedPermission
        shadowOf(app).grantPermissions(Manifest.permission.GET_ACCOUNTS)
        // Robolectric shows no system permission dialog, so the grant is made and the result is
        // handed to the screen directly.
        backup.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        signIn(backup, "carla@example.com")
        assertEquals(app.getString(R.string.info_no_backup), backup.text(R.id.tvNoBackup))

        freshInstall()
        val restore = openRestore()
        assertEquals(app.getString(R.string.info_no_backup), restore.text(R.id.tvNoBackup))
        val restoreButton = restore.findViewById<View>(R.id.btnBackupRestore)!!
        // With no backup, the restore button is dimmed to 0.4 and does not take clicks.
        assertEquals(0.4f, restoreButton.alpha)
        assertFalse(restoreButton.isClickable)
    }

    @Test
    fun unauthorizedAnswerLeadsToSignInAgain() {
        val lists = startApp()
        runBlocking { repository.createSacolinha(FeirinhaEntity(name = "Feira")) }
        device("bia@example.com")
        // A second account is on the device for the sign-in that follows the 401.
        addAccount("duda@example.com")
        val backup = openBackup(lists)
        signIn(backup, "bia@example.com")
        // Access taken back outside the app: the upload answers 401, the screen signs out and asks for a sign-in
        drive.revoke("bia@example.com")
        tapBackup(backup)
        // its notification opens nothing, and no other app can make it open something
        until("the failed backup's notification") { notificationTitle() == app.getString(R.string.info_backup_upload_error) }
        // The failed backup's notification carries an immutable PendingIntent.
        assertTrue(shadowOf(notification()!!.contentIntent).isImmutable)
        signIn(backup, "duda@example.com")
        backup(backup)
        // After signing in again as duda, the backup is filed under that account.
        assertEquals("duda@example.com", backup.backupRestoreViewModel.lastBackup().value!!.account)

        // The search answers 401 as the screen opens
        drive.revoke("duda@example.com")
        val again = openBackup(lists)
        // The screen asks for a new sign-in when opening it meets a 401, and no account is signed
        // in afterwards.
        signInAsked(again)
        assertNull(GoogleSignIn.getLastSignedInAccount(app))
    }

    @Test
    fun preparingDialogClosesAfterTheAppWasLeftAndAfterARotation() {
        val lists = startApp()
        device("fia@example.com")
        val backup = openBackup(lists)
        // Taken right after openBackup, because each later open replaces opened.
        val screen = opened
        signIn(backup, "fia@example.com")
        tapBackup(backup)
        // Leaving the app: pause, stop and saving state while the backup runs in the service.
        screen.pause().stop().saveInstanceState(Bundle())
        until("the backup") { notificationTitle() == app.getString(R.string.lbl_backup_upload_completed) }
        screen.restart().resume()
        // Once the activity is back, the progress dialog must not be left open.
        until("the dialog closes") { backup.supportFragmentManager.findFragmentByTag(ProgressDialog.TAG) == null }

        tapBackup(backup)
        // Recreating the activity during a second backup stands for a rotation; the new instance's
        // fragments are then checked.
        val rotated = screen.recreate().get() as BackupRestoreActivity
        until("the dialog closes") { rotated.supportFragmentManager.findFragmentByTag(ProgressDialog.TAG) == null }
        until("the backup") { rotated.snackbar() != null }
    }

    @Test
    fun archivesKeepEveryFileAfterAFolderAndAFailedArchiveIsNone() {
        val file = File(app.filesDir, "feirinha").apply { writeText("lists") }
        val folder = File(app.filesDir, "folder").apply { mkdir() }
        // The archive holds a file and an empty folder.
        val archive = compressFilesToTarGz(arrayOf(file, folder), "${app.filesDir}/backup.tar.gz")!!
        val extracted = File(app.filesDir, "extracted").apply { mkdir() }
        // Only the file comes back, with its text "lists"; the folder yields no extracted file.
        assertEquals(listOf("lists"), extractFilesFromTarGz(extracted.path, archive.path).map { it.readText() })
        // The target folder does not exist, so the archive cannot be made and the result is null.
        assertNull(compressFilesToTarGz(arrayOf(file), "${app.filesDir}/no folder/backup.tar.gz"))
    }

    /** Taps Cancel while the job's first Drive request waits (the stand-in serves one request at a time). */
    private fun cancelWhileDriveWaits(screen: BackupRestoreActivity, start: () -> Unit) {
        // The test holds drive's lock while the request starts; a thread named HTTP-Dispatcher in
        // BLOCKED state is taken as the request waiting on that lock.
        synchronized(drive) {
            start()
            until("the Drive request") { Thread.getAllStackTraces().keys.any { it.name == "HTTP-Dispatcher" && it.state == Thread.State.BLOCKED } }
            // Cancel is tapped while the request is held, so the button must show the cancelling
            // label.
            screen.tap(R.id.btnCancel)
            assertEquals(app.getString(R.string.lbl_backup_cancelling), screen.text(R.id.btnCancel))
        }
        // Leaving the synchronized block releases the request, and the job then ends with the
        // cancelled-by-user snackbar.
        until("the cancellation") { screen.snackbar() != null }
        assertEquals(app.getString(R.string.info_backup_cancelled_by_user), screen.snackbar())
        assertNull(screen.text(R.id.btnCancel))
        // The snackbar's action dismisses it.
        screen.tap(com.google.android.material.R.id.snackbar_action)
        assertNull(screen.snackbar())
    }

    @Test
    fun cancelStopsTheBackupAndTheRestore() {
        val lists = startApp()
        runBlocking { repository.createSacolinha(FeirinhaEntity(name = "Feira")) }
        device("eva@example.com")
        val backup = openBackup(lists)
        signIn(backup, "eva@example.com")
        cancelWhileDriveWaits(backup) { tapBackup(backup) }
        // The cancelled backup left nothing on the server; a full backup follows so that a restore
        // is possible.
        assertEquals(app.getString(R.string.info_no_backup), backup.text(R.id.tvNoBackup))
        backup(backup)

        freshInstall()
        val restore = openRestore()
        // The cancelled restore leaves no database, clears the restoring flag and puts back the
        // button's Restore label.
        cancelWhileDriveWaits(restore) { restore.tap(R.id.btnBackupRestore) }
        assertFalse(isRestoring())
        assertFalse(app.getDatabasePath("feirinha").exists())
        assertEquals(app.getString(R.string.lbl_restore), restore.text(R.id.btnBackupRestore))
    }
}
