/*
 * View extensions for animation, visibility, the soft keyboard, snackbars and single-use clicks.
 * Each one acts on the view it is called on and gets system services through that view's context.
 */
package alnelin.feirinha.utils

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.AnimatorRes
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

/**
 * Starts the animator [animatorRes] on this view and calls [onEnd] when it ends.
 */
fun View.animate(context: Context, @AnimatorRes animatorRes: Int, onEnd: ((View) -> Unit)? = null): Animator {
    val animator = AnimatorInflater.loadAnimator(context, animatorRes)
    animator.setTarget(this)
    // The end listener is attached only when onEnd is given. It receives this view rather than the
    // animator, and it also runs after a cancel, since Animator calls onAnimationEnd after
    // onAnimationCancel.
    if (onEnd != null) {
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onEnd(this@animate)
            }
        })
    }
    animator.start()
    return animator
}

fun defineViewVisibility(vararg views: View, visibility: Int) {
    for (view in views) {
        view.visibility = visibility
    }
}

fun View.setViewVisible(visible: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The keyboard is hidden through the view's window token; on a detached view the token is null
    // and nothing is hidden.
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun View.showKeyboard() {
    // Focus is requested first because showSoftInput works on the view that holds input focus.
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.showSnackbar(
    @StringRes message: Int,
    duration: Int,
    @StringRes actionText: Int? = null,
    action: ((Snackbar) -> Unit)? = null
) {
    val snackbar = Snackbar.make(this, message, duration)
    // The action button is added only when both the text and the callback are given; the callback
    // receives the snackbar itself.
    if (actionText != null && action != null) {
        snackbar.setAction(actionText) { action(snackbar) }
    }
    snackbar.show()
}

/**
 * Click listener that blocks new clicks until the handler sets isClickable = true again.
 */
fun View.singleClickListener(listener: (View) -> Unit) {
    // isClickable stays false after the listener returns, so every path through a handler must set
    // it back to true before the view takes clicks again.
    setOnClickListener { view ->
        view.isClickable = false
        listener(view)
    }
}
