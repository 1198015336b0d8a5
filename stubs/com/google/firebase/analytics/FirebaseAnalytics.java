// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (firebase-analytics, not served): a plain reporting
// service that only writes its setting to the Android log.
package com.google.firebase.analytics;

import android.content.Context;
import android.util.Log;

public class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        Log.i(TAG, "analytics collection enabled: " + enabled);
    }
}
