package alnelin.feirinha.utils

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration

fun AdView.loadAdMob(useTestDevices: Boolean) {
    val adRequest = AdRequest.Builder()

    if (useTestDevices) {
        val testDeviceIds = mutableListOf<String>()
        val deviceIds = listOf(
            "YOUR_TEST_DEVICE_ID",
            "TEST_DEVICE_ID")
        testDeviceIds.clear()
        testDeviceIds.addAll(deviceIds)
        val configuration = RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
        MobileAds.setRequestConfiguration(configuration)
    }

    loadAd(adRequest.build())
}
