// Stand-in for com.google.android.gms.ads.MobileAds (play-services-ads, not served): a plain ad service that
// keeps the request configuration and serves no ads.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private static RequestConfiguration requestConfiguration;

    public static void initialize(Context context) {
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
