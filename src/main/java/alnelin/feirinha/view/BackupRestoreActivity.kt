/*
 * Drawer screen for backing up and restoring app data, with nearly all of its logic in
 * BackupRestoreActivityHelper. The activity owns the Android callbacks and forwards each one to a
 * helper method: network availability, a service connection, two progress broadcast receivers,
 * activity results and permission results. onCreate registers the receivers after the helper has
 * set up the screen and its observers. onDestroy unregisters them together with the network
 * callback. A boolean intent extra tells the screen whether it is in backup mode.
 */
package alnelin.feirinha.view

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import com.google.android.gms.auth.api.signin.GoogleSignIn
import alnelin.feirinha.R
import alnelin.feirinha.databinding.ActivityBackupRestoreBinding
import alnelin.feirinha.utils.constant.IntentConstant
import alnelin.feirinha.utils.unregisterForInternetConnectivityChanges
import alnelin.feirinha.view.data.constant.RequestCodeConstant
import alnelin.feirinha.view.helper.BackupRestoreActivityHelper
import alnelin.feirinha.viewmodel.BackupRestoreViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class BackupRestoreActivity : BaseDrawerLayoutActivity<ActivityBackupRestoreBinding>(R.layout.activity_backup_restore) {

    /**
     * Koin resolves the helper lazily with this activity as its parameter, so it is created on
     * first use, in onCreate.
     */
    private val helper: BackupRestoreActivityHelper by inject {
        parametersOf(this)
    }
    val backupRestoreViewModel: BackupRestoreViewModel by viewModel()

    /**
     * onAvailable is delivered on a background thread, so the helper call is posted to the UI
     * thread.
     */
    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            runOnUiThread { helper.internetOn() }
        }
    }

    /**
     * On connect, the binder is handed to the helper; on disconnect, the progress dialog is
     * dismissed.
     */
    val prepareBackupConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder) {
            helper.prepareBackupServiceConnected(service)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            helper.dismissProgressDialog()
        }
    }

    private val backupProgressReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            helper.onBackupProgressReceiver(intent)
        }
    }

    private val restoreProgressReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            helper.onRestoreProgressReceiver(intent)
        }
    }

    companion object {

        /**
         * Key of the boolean extra read by isBackup; both intent builders set it.
         */
        val EXTRA_IS_BACKUP = "eib"

        /**
         * SINGLE_TOP reuses this activity when it is already at the top of the stack instead of
         * stacking a second copy.
         */
        fun intentSingleTop(context: Context, isBackup: Boolean): Intent {
            val intent = Intent(context, BackupRestoreActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.putExtra(EXTRA_IS_BACKUP, isBackup)
            return intent
        }

        fun intentClearTaskNewTask(context: Context, isBackup: Boolean): Intent {
            val intent = Intent(context, BackupRestoreActivity::class.java)
            // CLEAR_TASK together with NEW_TASK empties the task and starts this screen as its
            // root, so Back does not return to earlier screens.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(EXTRA_IS_BACKUP, isBackup)
            return intent
        }
    }

    /**
     * Returns false when the intent has no such extra.
     */
    fun isBackup(): Boolean = intent.getBooleanExtra(EXTRA_IS_BACKUP, false)

    fun searchLastBackup() {
        backupRestoreViewModel.searchLastBackup()
    }

    private fun registerProgressReceiver(receiver: BroadcastReceiver, action: String) {
        // The exported flag exists from Android 13 (TIRAMISU); RECEIVER_NOT_EXPORTED stops other
        // apps from delivering these progress actions. Older versions register without the flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, IntentFilter(action), Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(receiver, IntentFilter(action))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        blockInternalMenuFunctionalities()
        helper.initialConfiguration()
        helper.observers()
        // Both receivers stay registered from here until onDestroy, so progress is received for
        // the whole life of the activity, even while it is stopped.
        registerProgressReceiver(backupProgressReceiver, IntentConstant.INTENT_BACKUP_PROGRESS)
        registerProgressReceiver(restoreProgressReceiver, IntentConstant.INTENT_RESTORE_PROGRESS)
        helper.verifyPermissions()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For the three Drive request codes, RESULT_OK continues the step. Any other result calls
        // defineTryAgain for the search, or buttonsAndUploadProgressVisibility(true) for backup
        // and restore. Other request codes are ignored.
        when (requestCode) {
            // The sign-in result goes to the helper whatever the result code, because the sign-in
            // task itself carries success or failure.
            RequestCodeConstant.RC_SIGN_IN -> helper.treatLogIn(GoogleSignIn.getSignedInAccountFromIntent(data))
            RequestCodeConstant.RC_GOOGLE_DRIVE ->
                if (resultCode == Activity.RESULT_OK) helper.defineLastSearchBackup() else helper.defineTryAgain()
            RequestCodeConstant.RC_GOOGLE_DRIVE_BACKUP ->
                if (resultCode == Activity.RESULT_OK) helper.databaseBackup() else helper.buttonsAndUploadProgressVisibility(true)
            RequestCodeConstant.RC_GOOGLE_DRIVE_RESTORE ->
                if (resultCode == Activity.RESULT_OK) helper.startRestoreWorker() else helper.buttonsAndUploadProgressVisibility(true)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == RequestCodeConstant.RC_GET_ACCOUNTS) {
            // An empty grantResults array, which Android delivers when the request is interrupted,
            // counts as denied. When the permission is granted, verifyPermissions runs again to go
            // on with the check.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                helper.verifyPermissions()
            } else {
                helper.defineTryAgain()
            }
        }
    }

    override fun onDestroy() {
        // These calls pair with the registrations in onCreate; unregisterReceiver throws for a
        // receiver that is not registered.
        unregisterReceiver(backupProgressReceiver)
        unregisterReceiver(restoreProgressReceiver)
        unregisterForInternetConnectivityChanges(networkCallback)
        super.onDestroy()
    }
}
