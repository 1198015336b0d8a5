/*
 * Loads an ad into an AdView. When asked, it first registers a fixed list of test device ids with
 * MobileAds, so requests from those devices get test ads.
 */
package alnelin.feirinha.utils

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration

fun AdView.loadAdMob(useTestDevices: Boolean) {
    val adRequest = AdRequest.Builder()

    if (useTestDevices) {
        val deviceIds = listOf(
            "YOUR_TEST_DEVICE_ID",
            "TEST_DEVICE_ID")
        val configuration = RequestConfiguration.Builder().setTestDeviceIds(deviceIds).build()
        // This configuration is global to MobileAds, so it applies to every later ad request, not
        // just this view.
        MobileAds.setRequestConfiguration(configuration)
    }

    loadAd(adRequest.build())
}
