/*
 * Drives a backup-or-restore screen for an activity it reaches only through a weak reference.
 * Setup fills the toolbar, info texts and the main button for the screen's mode. verifyPermissions
 * checks connectivity, then account permission, then Google sign-in before searching for the last
 * backup. Progress broadcasts from the backup and restore workers are filtered by the current
 * worker id and turned into progress, success or error UI. prepareBackup starts and binds a
 * preparation service whose progress feeds the progress dialog. The only state shared between
 * calls is the reused connectivity dialog.
 */
package alnelin.feirinha.view.helper

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.work.WorkManager

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.Scopes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics

import alnelin.feirinha.R
import alnelin.feirinha.model.data.BACKUP_FILE_NAME
import alnelin.feirinha.model.data.BackupData
import alnelin.feirinha.model.data.EXTRA_BACKUP_DATA
import alnelin.feirinha.model.exception.GOOGLE_ACCOUNT_UNAUTHORIZED_FROM_OUTSIDE_APP
import alnelin.feirinha.model.exception.GOOGLE_DRIVE_BACKUP_FILE_NOT_FOUND
import alnelin.feirinha.model.exception.GOOGLE_DRIVE_BACKUP_RESTORE_CANCEL
import alnelin.feirinha.model.exception.GoogleSacolinhaException
import alnelin.feirinha.service.PrepareBackupService
import alnelin.feirinha.service.data.PrepareBackupData
import alnelin.feirinha.utils.accountPermissionDialog
import alnelin.feirinha.utils.animate
import alnelin.feirinha.utils.catchedException
import alnelin.feirinha.utils.checkInternetConnectivity
import alnelin.feirinha.utils.close
import alnelin.feirinha.utils.createDrawableWithColor
import alnelin.feirinha.utils.formatBytes
import alnelin.feirinha.utils.formatDate
import alnelin.feirinha.utils.getLocale
import alnelin.feirinha.utils.googleAuthorizationRequest
import alnelin.feirinha.utils.googleDriveScopes
import alnelin.feirinha.utils.googleRevokeAccess
import alnelin.feirinha.utils.googleSignIn
import alnelin.feirinha.utils.initializeDefaultToolbar
import alnelin.feirinha.utils.internetDialog
import alnelin.feirinha.utils.isLoggedIn
import alnelin.feirinha.utils.registerForInternetConnectivityChanges
import alnelin.feirinha.utils.showSnackbar
import alnelin.feirinha.utils.singleClickListener
import alnelin.feirinha.utils.transaction
import alnelin.feirinha.utils.verifyGetAccounts
import alnelin.feirinha.utils.constant.IntentConstant
import alnelin.feirinha.view.BackupRestoreActivity
import alnelin.feirinha.view.data.ToolbarNavigationData
import alnelin.feirinha.view.data.constant.RequestCodeConstant
import alnelin.feirinha.view.fragment.dialog.ProgressDialog
import alnelin.feirinha.view.fragment.dialog.data.ProgressDialogData
import alnelin.feirinha.worker.BackupWorker
import alnelin.feirinha.worker.RestoreWorker

import java.net.SocketTimeoutException
import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Every method reads the activity through act.get() and silently does nothing once it has been
 * collected, so the helper itself never keeps the activity alive.
 */
class BackupRestoreActivityHelper(private val act: WeakReference<BackupRestoreActivity>) {

    /**
     * Created on the first defineInternetConnectivityDialog call and reused afterwards; internetOn
     * closes it.
     */
    private var internetConnectionDialog: AlertDialog? = null

    /**
     * Plays the click animation on the view and attaches a listener built from the activity, this
     * helper, the view and the dialog; savedInstanceState is accepted but not forwarded.
     */
    private fun accountPermissionDialogBtnCancel(view: View, dialog: AlertDialog, savedInstanceState: Bundle?= null) {
        act.get()?.also {
            view.animate(it, R.animator.animator_button_click)
                .addListener(
                    BackupRestoreActivityHelperAccountPermissionDialogBtnCancelInlinedRunLambda1(it, this, view, dialog)
                )
        }
    }

    /**
     * Reruns the whole permission chain first and only then makes the view clickable again.
     */
    internal fun tryAgainDoEndAnimation(view: View) {
        verifyPermissions()
        view.isClickable = true
    }

    /**
     * Chooses a snackbar label; a null label means the error was answered by an authorization or
     * re-sign-in flow instead of a message.
     */
    private fun backupRestoreFailedOrCancelled(data: BackupData) {
        val label: Int? =
            if (data.throwable is GoogleSacolinhaException && data.throwable.message == GOOGLE_DRIVE_BACKUP_RESTORE_CANCEL) {
                R.string.info_backup_cancelled_by_user
            } else {
                when {
                    // Asks for the Drive scopes under RC_GOOGLE_DRIVE; the result comes back to
                    // the activity, not here.
                    isNotAuthorized(data) -> {
                        act.get()?.also {
                            it.googleAuthorizationRequest(
                                RequestCodeConstant.RC_GOOGLE_DRIVE,
                                *it.googleDriveScopes()
                            )
                        }
                        null
                    }
                    // Unlike the other message checks, this one also requires the throwable to be
                    // a GoogleSacolinhaException.
                    data.throwable is GoogleSacolinhaException && (data.throwable.message == GOOGLE_ACCOUNT_UNAUTHORIZED_FROM_OUTSIDE_APP) -> {
                        // The error is recorded, then the current access is revoked and the user
                        // is signed in again.
                        catchedException(data.throwable)
                        revokeAndSignOutAndSignIn()
                        null
                    }
                    else -> {
                        // The whole BackupData is logged. If the activity is gone, `null == true`
                        // is false, so the restore error label is chosen.
                        FirebaseCrashlytics.getInstance().log("BackupRestoreActivityHelper backupFailedOrCancelled $data")
                        if (act.get()?.isBackup() == true) {
                            R.string.info_backup_upload_error
                        } else {
                            R.string.info_backup_restore_error
                        }
                    }
                }
            }

        // With a null label, or with the activity gone, no snackbar is shown.
        label?.let {
            act.get()?.let { a ->
                a.binding.root .showSnackbar(
                    it,
                    Snackbar.LENGTH_INDEFINITE,
                    R.string.lbl_ok,
                    BackupRestoreActivityHelperBackupRestoreFailedOrCancelledClosure1x1x1
                )
            }
        }
        // Runs for every outcome, including the authorization paths, so the buttons always come
        // back after a failure.
        buttonsAndUploadProgressVisibility(true)
    }

    /**
     * Besides the snackbar, stores the new backup in the view model so the last-backup observer
     * can refresh date and size.
     */
    private fun backupSuccess(data: BackupData) {
        act.get()?.also {
            it.binding.root.showSnackbar(
                R.string.lbl_backup_upload_completed,
                Snackbar.LENGTH_INDEFINITE,
                R.string.lbl_ok,
                BackupRestoreActivityHelperBackupSuccessClosure1x1
            )
            buttonsAndUploadProgressVisibility(true)
            it.backupRestoreViewModel.updateLastBackup(data)
        }
    }

    /**
     * btnBackupClick and btnRestoreClick both bind btnBackupRestore; btnsSetup calls only one of
     * them, chosen by isBackup, so one button serves both modes.
     */
    private fun btnBackupClick() {
        act.get()?.also {
            it.binding.btnBackupRestore.singleClickListener(BackupRestoreActivityHelperBtnBackupClickInlinedRunLambda1(it, this))
        }
    }

    private fun btnCancelClick() {
        act.get()?.also {
            it.binding.btnCancel.singleClickListener(BackupRestoreActivityHelperBtnCancelClickInlinedRunLambda1(it, this))
        }
    }

    private fun btnRestoreClick() {
        act.get()?.also {
            it.binding.btnBackupRestore.singleClickListener(BackupRestoreActivityHelperBtnRestoreClickInlinedRunLambda1(it, this))
        }
    }

    /**
     * Sets the click handler, tinted start icon and label of the main button for the current mode,
     * and binds the cancel button in both modes.
     */
    private fun btnsSetup() {
        act.get()?.let {
            val lbl: String = if (it.isBackup()) {
                btnBackupClick()
                it.binding.btnBackupRestore.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    defineBackupRestoreDrawable(R.drawable.ic_backup),
                    null,
                    null,
                    null
                )
                it.getString(R.string.lbl_backup)
            } else {
                btnRestoreClick()
                it.binding.btnBackupRestore.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    defineBackupRestoreDrawable(R.drawable.ic_download),
                    null,
                    null,
                    null
                )
                it.getString(R.string.lbl_restore)
            }
            btnCancelClick()
            it.binding.btnBackupRestore.text = lbl
        }
    }

    /**
     * Callers pass false when a progress display starts and true when a run ends or the fields are
     * ready. The change is posted to the UI thread because callers include broadcast and progress
     * paths.
     */
    internal fun buttonsAndUploadProgressVisibility(isFinished: Boolean) {
        act.get()?.also {
            it.runOnUiThread(
                BackupRestoreActivityHelperButtonsAndUploadProgressVisibilityInlinedRunLambda1(it, this, isFinished)
            )
        }
    }

    /**
     * Builds a ProgressDialog with the preparing text and passes prepareBackup as its callback;
     * returns null when the activity is gone, and databaseBackup then shows nothing.
     */
    private fun createProgressDialog(): ProgressDialog? {
        return act.get()?.let {
            ProgressDialog(
                ProgressDialogData(
                    it.getString(R.string.info_backup_preparing),
                    null,
                    1000L
                )
            ){ prepareBackup() }
        }
    }

    private fun defineAccountPermissionDialog() {
        act.get()?.also {
            it.accountPermissionDialog { view, dialog, savedInstanceState ->
                accountPermissionDialogBtnCancel(view, dialog, savedInstanceState)
            }.show()
        }
    }

    /**
     * Tints the drawable with text_primary; a null result leaves the button without a start icon.
     */
    private fun defineBackupRestoreDrawable(drawable: Int): Drawable? {
        return act.get()?.let {
            it.binding.btnBackupRestore.createDrawableWithColor(
                drawable,
                R.color.text_primary
            )
        }
    }

    /**
     * Clickability and visibility move together: false both disables and hides the button.
     */
    internal fun defineBtnBackup(isClickable: Boolean) {
        act.get()?.also {
            it.binding.btnBackupRestore.isClickable = isClickable
            it.binding.btnBackupRestore.visibility = if (isClickable) View.VISIBLE else View.GONE
        }
    }

    /**
     * false hides the button; with true, a running restore leaves it untouched. Missing data or a
     * blank fileId shows it disabled at 40% alpha; otherwise it is enabled at full alpha.
     */
    internal fun defineBtnRestore(isClickable: Boolean) {
        act.get()?.also {
            val backupData = it.backupRestoreViewModel.lastBackup().value
            if (!isClickable) {
                it.binding.btnBackupRestore.isClickable = isClickable
                // isClickable is false in this branch, so the button is always set to GONE.
                it.binding.btnBackupRestore.visibility = if (isClickable) View.VISIBLE else View.GONE
            } else {
                when {
                    it.backupRestoreViewModel.isRestoring() -> {
                        // Nothing to change while a restore is running
                    }
                    // Example: fileId "   " is blank, so the button is visible but dimmed and
                    // unclickable.
                    backupData == null || backupData.fileId.isBlank() -> {
                        it.binding.btnBackupRestore.isClickable = false
                        it.binding.btnBackupRestore.alpha = .4f
                        it.binding.btnBackupRestore.visibility = View.VISIBLE
                    }
                    else -> {
                        it.binding.btnBackupRestore.isClickable = isClickable
                        it.binding.btnBackupRestore.alpha = 1f
                        it.binding.btnBackupRestore.visibility = if (isClickable) View.VISIBLE else View.GONE
                    }
                }
            }
        }
    }


    /**
     * The backup info text is only filled and shown in backup mode; the restore text is filled in
     * both modes without touching its visibility.
     */
    private fun defineInfoTexts() {
        act.get()?.also {
            if (it.isBackup()) {
                it.binding.tvInfoBackup.text = it.getString(
                    R.string.info_backup,
                    it.getString(R.string.lbl_backup).uppercase(it.getLocale())
                )
                it.binding.tvInfoBackup.visibility = View.VISIBLE
            }
            it.binding.tvInfoRestore.text = it.getString(
                R.string.info_restore,
                it.getString(R.string.lbl_restore).uppercase(it.getLocale())
            )
        }
    }


    /**
     * Registers the network callback on every call, then shows the single cached dialog.
     */
    internal fun defineInternetConnectivityDialog() {
        act.get()?.also {
            it.registerForInternetConnectivityChanges(it.networkCallback)
            if (internetConnectionDialog == null) {
                internetConnectionDialog = it.internetDialog()
            }
            internetConnectionDialog?.show()
        }
    }


    /**
     * Forwards the total and processed byte counts to the dialog found by tag; nothing happens
     * when no dialog is attached.
     */
    private fun defineProgressDialogProgress(total: Long, partial: Long) {
        getProgressDialogFragment()?.also {
            (it as ProgressDialog).updateProgress(total, partial)
        }
    }

    private fun getProgressDialogFragment(): Fragment? =
        act.get()?.supportFragmentManager?.findFragmentByTag(ProgressDialog.TAG)

    /**
     * True when either closure reports the error as an authorization problem; the second is
     * evaluated only if the first returns false.
     */
    private fun isNotAuthorized(data: BackupData): Boolean =
        BackupRestoreActivityHelperIsNotAuthorizedClosure(data).invoke() || BackupRestoreActivityHelperIsNotAuthorizedClosure2(data).invoke()

    /**
     * Reports false when the activity is gone.
     */
    private fun isProcessingBackupOrUpload(): Boolean =
        act.get()?.let {
            it.backupRestoreViewModel.isBackupUploadingInProgress() || it.backupRestoreViewModel.isRestoring()
        } ?: false

    /**
     * The observer is bound to the activity's lifecycle, so it stops when the activity is
     * destroyed.
     */
    private fun lastBackupObserver() {
        act.get()?.also {
            it.backupRestoreViewModel.lastBackup().observe(it, BackupRestoreActivityHelperLastBackupObserverInlinedRunLambda1(it, this))
        }
    }

    private fun loadingSearchLastBackupObserver() {
        act.get()?.also {
            it.backupRestoreViewModel.loadingSearchLastBackup()
                .observe(it, BackupRestoreActivityHelperLoadingSearchLastBackupObserverClosure1x1(it))
        }
    }

    /**
     * The service is started first, so binding with flags 0 attaches to an existing instance. API
     * 26 and later need startForegroundService for this start.
     */
    private fun prepareBackup() {
        act.get()?.also {
            val intent = Intent(it, PrepareBackupService::class.java)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                it.startForegroundService(intent)
            } else {
                it.startService(intent)
            }
            it.bindService(intent, it.prepareBackupConnection, 0)
        }
    }

    /**
     * Success needs both no throwable and a non-empty fileId. Example: throwable null and fileId
     * "" falls through to a progress update.
     */
    private fun processBackupUploadingStatus(data: BackupData) {
        when {
            data.throwable == null && data.fileId.isNotEmpty() -> {
                backupSuccess(data)
            }
            data.throwable != null -> {
                backupRestoreFailedOrCancelled(data)
            }
            else -> {
                updateProgress(data)
            }
        }
    }

    /**
     * Order matters: an error wins first. Below 100 the download progress is shown; at 100 the bar
     * becomes indeterminate with the restoring-database text.
     */
    private fun processRestoreDownloadStatus(data: BackupData) {
        when {
            data.throwable != null -> {
                backupRestoreFailedOrCancelled(data)
            }
            data.progress < 100 -> {
                updateProgress(data)
            }
            else -> {
                act.get()?.also {
                    // Opens the progress area if the final broadcast arrives before any progress
                    // update was shown.
                    if (it.binding.pbProcessStatus.visibility != View.VISIBLE) {
                        buttonsAndUploadProgressVisibility(false)
                    }
                    it.binding.pbProcessStatus.isIndeterminate = true
                    it.binding.tvPbProcessStatus.text =
                        it.getString(R.string.info_backup_restoring_database)
                }
            }
        }
    }


    /**
     * Makes the cancel button usable again and restores its label.
     */
    internal fun resetBtnCancel() {
        act.get()?.also {
            it.binding.btnCancel.isClickable = true
            it.binding.btnCancel.text = it.getString(R.string.lbl_cancel)
        }
    }

    /**
     * Clears progress back to a determinate 0 with no status text.
     */
    internal fun resetPbUploading() {
        act.get()?.also {
            it.binding.pbProcessStatus.progress = 0
            it.binding.pbProcessStatus.isIndeterminate = false
            it.binding.tvPbProcessStatus.text = null
        }
    }

    /**
     * Revokes the DRIVE_APPFOLDER scope; the follow-up is a closure built with the activity.
     */
    private fun revokeAndSignOutAndSignIn() {
        act.get()?.also {
            it.googleRevokeAccess(
                BackupRestoreActivityHelperRevokeAndSignOutAndSignInClosure1x1(it),
                Scope(Scopes.DRIVE_APPFOLDER)
            )
        }
    }

    /**
     * Sends the current worker id under BackupWorker.EXTRA_BACKUP_WORK_ID in both modes; only the
     * action differs. The id may be null.
     */
    internal fun sendBroadcastBackupCancel() {
        act.get()?.also {
            val workerId: String?
            val action: String
            if (it.isBackup()) {
                workerId = it.backupRestoreViewModel.actualBackupWorkerId()
                action = IntentConstant.INTENT_BACKUP_CANCEL
            } else {
                workerId = it.backupRestoreViewModel.actualRestoreWorkerId()
                action = IntentConstant.INTENT_RESTORE_CANCEL
            }
            val intent = Intent(action)
            // setPackage limits delivery to receivers inside this app's package.
            intent.setPackage(it.packageName)
            intent.putExtra(BackupWorker.EXTRA_BACKUP_WORK_ID, workerId)
            it.sendBroadcast(intent)
        }
    }

    /**
     * Title, location and account are always shown; date and size only when a backup exists, and
     * the no-backup text exactly in the other case.
     */
    private fun setupFields(isLastBackupExists: Boolean) {
        act.get()?.also {
            it.binding.tvLastBackupTitle.visibility = View.VISIBLE
            it.binding.tvLocal.visibility = View.VISIBLE
            it.binding.tvAccount.visibility = View.VISIBLE
            it.binding.tvDate.visibility = if (isLastBackupExists) View.VISIBLE else View.GONE
            it.binding.tvSize.visibility = if (isLastBackupExists) View.VISIBLE else View.GONE
            it.binding.tvNoBackup.visibility = if (isLastBackupExists) View.GONE else View.VISIBLE
            buttonsAndUploadProgressVisibility(true)
        }
    }

    /**
     * Uses the close icon for navigation and the mode's label as the title.
     */
    private fun setupToolbar() {
        act.get()?.also {
            val title = if (it.isBackup()) {
                it.getString(R.string.lbl_backup)
            } else {
                it.getString(R.string.lbl_restore)
            }
            it.also { a ->
                a.initializeDefaultToolbar(
                    ToolbarNavigationData(
                        R.drawable.ic_close,
                        R.string.ctt_description_close
                    ),
                    null,
                    title,
                    null
                )
            }
        }
    }

    /**
     * Blocks the calling thread for 50 ms; any interruption is only recorded.
     */
    private fun sleepSomeTime(){
        try {
            Thread.sleep(50)
        } catch (e: Exception) {
            catchedException(e)
        }
    }

    /**
     * Fills date and size from the loaded backup, then shows the fields in their backup-exists
     * state.
     */
    internal fun treatDataObserverOk(data: BackupData) {
        act.get()?.also {
            it.binding.tvDate.text =
                it.getString(R.string.lbl_backup_date, data.modifiedTime.formatDate(it))
            it.binding.tvSize.text = it.getString(
                R.string.lbl_backup_size,
                formatBytes(data.sizeInBytes, it.getLocale())
            )
            setupFields(true)
        }
    }

    /**
     * The checks run in this order: authorization, outside-app revocation, file not found, then
     * any other throwable. A null throwable that is not an authorization case does nothing.
     */
    internal fun treatLastBackupDataObserverError(data: BackupData) {
        when {
            isNotAuthorized(data) -> {
                act.get()?.also {
                    it.googleAuthorizationRequest(
                        RequestCodeConstant.RC_GOOGLE_DRIVE,
                        *it.googleDriveScopes()
                    )
                }
            }
            data.throwable?.message == GOOGLE_ACCOUNT_UNAUTHORIZED_FROM_OUTSIDE_APP -> {
                catchedException(data.throwable)
                revokeAndSignOutAndSignIn()
            }
            data.throwable?.message == GOOGLE_DRIVE_BACKUP_FILE_NOT_FOUND -> {
                // A missing backup file is a normal state, so the fields show no-backup instead of
                // an error.
                setupFields(false)
            }
            data.throwable != null -> {
                // Only timeouts get a clickable retry text; every non-null throwable in this
                // branch is recorded.
                if (data.throwable is SocketTimeoutException) {
                    act.get()?.also {
                        it.binding.tvMessageError.singleClickListener(BackupRestoreActivityHelperTreatLastBackupDataObserverErrorClosure2x1x1(it))
                        it.binding.tvMessageError.visibility = View.VISIBLE
                    }
                }
                catchedException(data.throwable)
            }
        }
    }

    /**
     * Binds the retry text to a listener built from the activity and this helper.
     */
    private fun tryAgainConnectivityOrPermissionClick() {
        act.get()?.also {
            it.binding.tvMessageError.singleClickListener(BackupRestoreActivityHelperTryAgainConnectivityOrPermissionClickInlinedRunLambda1(it, this))
        }
    }

    /**
     * Opens the progress area if it is hidden, then launches the update in a new IO coroutine
     * scope per call. Each completion sleeps 50 ms on the thread that completes the job.
     */
    private fun updateProgress(data: BackupData) {
        act.get()?.also {
            if (it.binding.pbProcessStatus.visibility != View.VISIBLE) {
                buttonsAndUploadProgressVisibility(false)
            }

            CoroutineScope(Dispatchers.IO).launch(
                block = BackupRestoreActivityHelperUpdateProgressInlinedRunLambda1(it, this, data)
            ).invokeOnCompletion {
                sleepSomeTime()
            }
        }
    }

    /**
     * An existing dialog found by tag is reattached instead of creating a second one; nothing
     * happens while windowCanBeDismissedOrShowed is false.
     */
    fun databaseBackup() {
        val fragment = getProgressDialogFragment()

        act.get()?.also {
            if(it.windowCanBeDismissedOrShowed()) {
                if (fragment == null) {
                    createProgressDialog()
                        ?.show(it.supportFragmentManager, ProgressDialog.TAG)
                } else it.transaction().attach(fragment).commit()
            }
        }
    }

    /**
     * While a backup upload or restore runs, the search repeats only if no backup data is loaded
     * yet; otherwise it always runs.
     */
    fun defineLastSearchBackup() {
        act.get()?.also {
            if (isProcessingBackupOrUpload()) {
                if (it.backupRestoreViewModel.lastBackup().value == null) {
                    // Only search again while no backup data is loaded
                    it.searchLastBackup()
                }
            } else {
                it.searchLastBackup()
            }
        }
    }

    /**
     * Replaces the loading indicator with a clickable try-again message.
     */
    fun defineTryAgain() {
        act.get()?.also {
            it.binding.pbLoading.visibility = View.GONE
            it.binding.tvMessageError.text = it.getString(R.string.info_try_again)
            it.binding.tvMessageError.visibility = View.VISIBLE
            it.binding.tvMessageError.isClickable = true
            tryAgainConnectivityOrPermissionClick()
        }
    }

    /**
     * Dismisses only when the dialog exists and the window state allows it.
     */
    fun dismissProgressDialog() {
        act.get()?.also {
            val fragment = it.supportFragmentManager.findFragmentByTag(ProgressDialog.TAG)
            if (fragment != null && it.windowCanBeDismissedOrShowed()) {
                (fragment as ProgressDialog).dismiss()
            }
        }
    }

    /**
     * Order: toolbar, info texts, then buttons.
     */
    fun initialConfiguration() {
        setupToolbar()
        defineInfoTexts()
        btnsSetup()
    }

    /**
     * Rechecks permissions after connectivity returns, but only when no backup data is loaded.
     */
    fun internetOn() {
        act.get()?.also {
            internetConnectionDialog?.close(it)
            if (it.backupRestoreViewModel.lastBackup().value == null) {
                verifyPermissions()
            }
        }
    }

    /**
     * Registers both view model observers on the activity.
     */
    fun observers() {
        lastBackupObserver()
        loadingSearchLastBackupObserver()
    }

    /**
     * The broadcast is accepted only when its worker id is non-null and equals the current backup
     * worker id. With the activity gone the compared id is null, so every broadcast is ignored.
     */
    fun onBackupProgressReceiver(intent: Intent?) {
        if (intent != null) {
            val compareWorkerId = act.get()?.backupRestoreViewModel?.actualBackupWorkerId()
            val backupId = intent.getStringExtra(BackupWorker.EXTRA_BACKUP_WORK_ID)
            if (backupId != null && compareWorkerId == backupId) {
                val backupData = intent.getParcelableExtra<BackupData?>(EXTRA_BACKUP_DATA)
                backupData?.also {
                    processBackupUploadingStatus(it)
                }
            }
        }
    }

    /**
     * Same filtering as the backup receiver, using the restore worker id and its extra key.
     */
    fun onRestoreProgressReceiver(intent: Intent?) {
        if (intent != null) {
            val compareWorkerId = act.get()?.backupRestoreViewModel?.actualRestoreWorkerId()
            val restoreId = intent.getStringExtra(RestoreWorker.EXTRA_RESTORE_WORK_ID)
            if (restoreId != null && compareWorkerId == restoreId) {
                val backupData = intent.getParcelableExtra<BackupData?>(EXTRA_BACKUP_DATA)
                backupData?.also {
                    processRestoreDownloadStatus(it)
                }
            }
        }
    }

    /**
     * The binder must be a PrepareBackupBinder or the cast throws. Progress is observed with the
     * activity's lifecycle, with filesSize as the total and bytesProcessed as the partial count.
     */
    fun prepareBackupServiceConnected(service: IBinder) {
        val binder = service as PrepareBackupService.PrepareBackupBinder
        act.get()?.also {
            binder.service().prepareBackupProgress().observe(it, object: Observer<PrepareBackupData> {
                override fun onChanged(t: PrepareBackupData) {
                    defineProgressDialogProgress(t.filesSize, t.bytesProcessed)
                }
            })
        }
    }

    /**
     * Enqueues a one-time restore for BACKUP_FILE_NAME; no worker id is stored here.
     */
    fun startRestoreWorker() {
        act.get()?.also {
            val restoreWorker = RestoreWorker.oneTimeRequest(BACKUP_FILE_NAME)
            WorkManager.getInstance(it).enqueue(restoreWorker)
        }
    }

    /**
     * getResult throws ApiException for a failed sign-in; that is only recorded, and the backup
     * search runs only on success.
     */
    fun treatLogIn(completedTask: Task<GoogleSignInAccount>) {
        try {
            completedTask.getResult(ApiException::class.java)
            defineLastSearchBackup()
        } catch (e: ApiException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Each failed step opens its own prompt: connectivity dialog, account permission dialog or
     * Google sign-in with DRIVE_APPFOLDER. Only when all three pass does the backup search run.
     */
    fun verifyPermissions() {
        act.get()?.also {
            // The error text is hidden whenever a backup or restore is running, before the checks
            // start.
            if (isProcessingBackupOrUpload()) {
                it.binding.tvMessageError.visibility = View.GONE
            }

            if (it.checkInternetConnectivity()) {
                if (it.verifyGetAccounts()) {
                    if (it.isLoggedIn()) {
                        defineLastSearchBackup()
                    } else {
                        it.googleSignIn(Scope(Scopes.DRIVE_APPFOLDER))
                    }
                } else {
                    defineAccountPermissionDialog()
                }
            } else {
                defineInternetConnectivityDialog()
            }
        }
    }
}
