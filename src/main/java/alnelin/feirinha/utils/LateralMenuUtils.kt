/*
 * Extension helpers on BaseActivity that send the user elsewhere: the store listing in the Play
 * Store app, the privacy policy in a Custom Tab, and a share sheet carrying the store link. Each
 * one builds an Intent from string resources and starts it at once, with no state kept between
 * calls.
 */
package alnelin.feirinha.utils

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.graphics.drawable.toBitmap
import alnelin.feirinha.R
import alnelin.feirinha.view.BaseActivity

internal fun BaseActivity.goToGooglePlayConsole() {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse(getString(R.string.app_google_play_url))
    // Only the Play Store app can handle this intent, so a device without it throws from
    // startActivity, and the catch passes that to catchedException.
    intent.setPackage("com.android.vending")
    try {
        startActivity(intent)
    } catch (e: Exception) {
        catchedException(e)
    }
}

internal fun BaseActivity.privacyPolicyDocumentation(rootView: View) {
    val builder = CustomTabsIntent.Builder().setToolbarColor(getColor(R.color.primary))
        .setShowTitle(true)
    // If no tinted drawable comes back, the let is skipped and the tab keeps its default close
    // button.
    rootView.createDrawableWithColor(
        R.drawable.ic_close,
        R.color.toolbar_icon
    )?.let {
        builder.setCloseButtonIcon(it.toBitmap())
    }
    val customTabsIntent: CustomTabsIntent = builder.setInstantAppsEnabled(true).build()

    customTabsIntent.intent.data = Uri.parse(getString(R.string.app_privacy_policy))
    this.startActivity(customTabsIntent.intent)
}

internal fun BaseActivity.shareApp() {
    val sendIntent = Intent()
    sendIntent.action = Intent.ACTION_SEND
    sendIntent.putExtra(Intent.EXTRA_TITLE, getString(R.string.info_feirinha_share))
    sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_google_play_url))
    sendIntent.type = "text/plain"

    val shareIntent = Intent.createChooser(sendIntent, null)
    this.startActivity(shareIntent)
}
