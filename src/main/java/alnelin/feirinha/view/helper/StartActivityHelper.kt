/*
 * Drives the start screen through a weak reference to StartActivity. Each method dereferences that
 * reference first and does nothing once the activity is gone. startWelcomeScreen records that the
 * first start happened, then wires the restore and start buttons. defineStartButtonBehaviour dims
 * and locks the start button while a restore is running. startDefaultScreen chains the logo and
 * version animations before opening FeirinhaActivity on a cleared task.
 */
package alnelin.feirinha.view.helper

import alnelin.feirinha.R
import alnelin.feirinha.utils.animate
import alnelin.feirinha.utils.singleClickListener
import alnelin.feirinha.utils.startActivityWithNoAnimations
import alnelin.feirinha.view.BackupRestoreActivity
import alnelin.feirinha.view.FeirinhaActivity
import alnelin.feirinha.view.StartActivity
import java.lang.ref.WeakReference

class StartActivityHelper(private val act: WeakReference<StartActivity>) {

    private fun defineBtnClicksWelcomeScren() {
        restoreBackupClick()
        startAppClick()
    }

    private fun restoreBackupClick() {
        act.get()?.let { activity ->

            activity.bindingWelcome.tvBtnRestoreBackup.singleClickListener { view ->
                view.animate(activity, R.animator.animator_button_click) {
                    // Opens the restore screen as single-top with false. goToRestoreScreen passes
                    // the same flag but clears the task instead.
                    activity.startActivityWithNoAnimations(
                        BackupRestoreActivity.intentSingleTop(activity, false)
                    )

                    // Only the restore button is made clickable again here; the start button's
                    // path leaves isClickable as it is.
                    view.isClickable = true
                }
            }
        }
    }

    private fun startAppClick() {
        act.get()?.let { activity ->
            activity.bindingWelcome.tvBtnStartApp.singleClickListener { view ->
                view.animate(activity, R.animator.animator_button_click) {
                    activity.startActivityWithNoAnimations(
                        FeirinhaActivity.intentClearTaskNewTask(activity)
                    )
                }
            }
        }
    }

    fun defineStartButtonBehaviour() {
        act.get()?.let { activity ->

            when {
                isRestoring() -> {
                    activity.bindingWelcome.let {
                        // The button is dimmed to 30% opacity and also made non-clickable, so it
                        // looks disabled as well as ignoring taps.
                        it.tvBtnStartApp.alpha = 0.3f
                        it.tvBtnStartApp.isClickable = false
                    }
                }

                // Default (nenhuma restauração de backup sendo realizada)
                else -> {
                    activity.bindingWelcome.let {
                        it.tvBtnStartApp.alpha = 1f
                        it.tvBtnStartApp.isClickable = true
                    }
                }
            }
        }
    }

    fun goToRestoreScreen() {
        act.get()?.let { activity ->
            activity.startActivityWithNoAnimations(
                    BackupRestoreActivity.intentClearTaskNewTask(activity, false)
            )
        }
    }

    /**
     * Falls back to true when the reference or view model yields null.
     */
    fun isFirstStart(): Boolean = act.get()?.startViewModel?.isFirstStart() ?: true

    /**
     * Also falls back to true on null, which is read as a restore being in progress.
     */
    fun isRestoring(): Boolean = act.get()?.startViewModel?.isRestoring() ?: true

    fun startDefaultScreen() {
        act.get()?.let { activity ->
            activity.bindingDefault.tvAppLogo.animate(activity, R.animator.animator_start_screen_views) {
                // The version animation starts only from the logo animation's callback, so the
                // next screen opens after both have run in turn.
                activity.bindingDefault.tvAppVersion.animate(activity, R.animator.animator_start_screen_views) {
                    activity.startActivityWithNoAnimations(
                        FeirinhaActivity.intentClearTaskNewTask(activity)
                    )
                }
            }
        }
    }

    fun startWelcomeScreen() {
        act.get()?.let { activity ->
            activity.bindingWelcome.let {
                activity.startViewModel.markAsNoFirstStart()
            }
        }

        // Runs even when the activity is gone, but each click method checks the reference again
        // and then does nothing.
        defineBtnClicksWelcomeScren()
    }

}
