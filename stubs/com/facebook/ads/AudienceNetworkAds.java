// Stand-in for the Audience Network SDK (com.facebook.ads): SDK start-up. It only counts the calls.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /** How many times initialize has been called, for tests. */
    public static int initializeCount;

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
        initializeCount++;
    }
}
