/*
 * Builds the app's alert dialogs. Each public builder fills a DefaultDialogData with strings and
 * button callbacks and passes it to defaultDialog, which inflates the shared layout, binds the
 * data and wires the buttons. Button callbacks act only when their click animation ends, and they
 * close the dialog through close. Dialogs are returned created but not shown, so callers must call
 * show().
 */
package alnelin.feirinha.utils

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import alnelin.feirinha.R
import alnelin.feirinha.databinding.DialogDefaultBinding
import alnelin.feirinha.view.BaseActivity
import alnelin.feirinha.view.data.DefaultDialogData
import alnelin.feirinha.view.data.constant.RequestCodeConstant

/**
 * Dialog to inform that the app needs permission to access accounts in device.
 */
fun BaseActivity.accountPermissionDialog(btnCancelListener: (View, AlertDialog, Bundle?) -> Unit): AlertDialog {

    // Handles the right button: it dismisses the dialog, makes the button clickable again and then
    // asks for GET_ACCOUNTS. The result reaches the activity's permission callback under
    // RC_GET_ACCOUNTS.
    val btnOkListener: (View, AlertDialog, Bundle?) -> Unit = { view, dialog, data ->
        view.animate(this, R.animator.animator_button_click).addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                dialog.close(this@accountPermissionDialog)
                view.isClickable = true
                requestPermissions(arrayOf(Manifest.permission.GET_ACCOUNTS), RequestCodeConstant.RC_GET_ACCOUNTS)
            }
        })
    }

    val dialogData = DefaultDialogData(
        title = getString(R.string.lbl_permission_contacts),
        message = styleString(R.string.info_account_permission),
        btnLeftText = getString(R.string.lbl_cancel),
        btnRightText = getString(R.string.lbl_ok),
        btnLeftListener = btnCancelListener,
        btnRightListener = btnOkListener
    )

    return defaultDialog(this, dialogData)
}

/**
 * Dialog that alert user about invalid internet connection
 */
fun BaseActivity.internetDialog(): AlertDialog {

    // This is the only button. It closes the dialog and re-enables itself once the animation ends.
    val internetConnectivityBtnOk: (View, AlertDialog, Bundle?) -> Unit = { view, dialog, data ->
        view.animate(
            this,
            R.animator.animator_button_click
        ).addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                dialog.close(this@internetDialog)
                view.isClickable = true
            }
        })
    }

    // With a null left text, defaultDialog keeps the left button hidden.
    val dialogData = DefaultDialogData(
        title = getString(R.string.lbl_internet_connection),
        message = styleString(R.string.info_internet_connection),
        btnLeftText = null,
        btnRightText = getString(R.string.lbl_ok),
        btnLeftListener = null,
        btnRightListener = internetConnectivityBtnOk
    )

    return defaultDialog(this, dialogData)
}

/**
 * Finish dialogs
 * @param baseActivity current activity behind dialog
 */
fun AlertDialog?.close(baseActivity: BaseActivity) {
    // Nothing is dismissed when the dialog is null or when the activity reports that its window
    // cannot be dismissed.
    if (baseActivity.windowCanBeDismissedOrShowed() && this != null) {
        dismiss()
    }
}

/**
 * Build an dialog with customized data, click listener...
 * @param activity the current dialog needs to return to.
 * @param data the customized data to show in dialog.
 * @return an user dialog
 */
private fun defaultDialog(activity: BaseActivity, data: DefaultDialogData): AlertDialog {

    val binding: DialogDefaultBinding
    val builder = AlertDialog.Builder(activity).apply {
        binding = DialogDefaultBinding.inflate(LayoutInflater.from(activity))
        setView(binding.root)
        // Back presses and outside taps do not close the dialog, so only the button callbacks can.
        setCancelable(false)
    }
    val dialog = builder.create()

    binding.apply {
        this.data = data
        // The message view becomes visible only for a non-null message.
        if (data.message != null)
            tvMessage.visibility = View.VISIBLE
        // The left button is set up and shown only when both its text and its listener are
        // non-null.
        if (data.btnLeftText != null) {
            data.btnLeftListener?.apply {
                tvBtnLeft.text = data.btnLeftText
                tvBtnLeft.singleClickListener { this(it, dialog, data.extra) }
                tvBtnLeft.visibility = View.VISIBLE
            }
        }
        tvBtnRight.text = data.btnRightText
        // The right button is always wired, and it receives the clicked view, this dialog and
        // data.extra.
        tvBtnRight.singleClickListener { data.btnRightListener.invoke(it, dialog, data.extra) }
    }

    return dialog
}
