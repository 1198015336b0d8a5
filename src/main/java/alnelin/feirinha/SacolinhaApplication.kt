/*
 * Sets up application-wide services once per process, in onCreate. After super.onCreate, release
 * builds first turn on crash and analytics collection. Every build then starts Koin with the app's
 * modules and initializes the Mobile Ads SDK. Koin must be running before anything asks it for a
 * dependency, so startKoin happens here rather than in a screen.
 */
package alnelin.feirinha

import android.app.Application

import com.google.android.gms.ads.MobileAds
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

import alnelin.feirinha.di.databaseModule
import alnelin.feirinha.di.localDataSourceModule
import alnelin.feirinha.di.localRepositoryModule
import alnelin.feirinha.di.remoteDataSourceModule
import alnelin.feirinha.di.remoteRepositoryModule
import alnelin.feirinha.di.retrofitApiModule
import alnelin.feirinha.di.viewHelperModule
import alnelin.feirinha.di.viewModelModule

import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * Necessary to override the [Application.onCreate] method to
 * initialize the DI [org.koin.core.Koin] library.
 *
 * @see [Application.onCreate]
 */
class SacolinhaApplication: Application() {

    /**
     * Crashlytics and Analytics share one flag, so both are switched on together.
     */
    private fun enableDataCollection() {
        val enabled = true
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(enabled)
        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(enabled)
    }

    private fun initializeKoin() {
        startKoin {
            // Registers the application as the Koin Android context, so a bare get() for a Context
            // can resolve, as in databaseModule's SacolinhaDatabase.getDatabase(get()).
            androidContext(this@SacolinhaApplication)
            modules(
                databaseModule,
                localDataSourceModule,
                localRepositoryModule,
                remoteDataSourceModule,
                remoteRepositoryModule,
                viewModelModule,
                viewHelperModule,
                retrofitApiModule
            )
        }
    }

    /**
     * Called when the application is starting, before any other application objects
     * have been created.
     */
    override fun onCreate() {
        super.onCreate()
        // BUILD_TYPE is a compile-time constant, so the condition never changes within a build and
        // the IDE warning is suppressed.
        @Suppress("ConstantConditionIf")
        if (BuildConfig.BUILD_TYPE == "release")
            enableDataCollection()
        initializeKoin()
        MobileAds.initialize(this)
    }
}
