// Stand-in for the StartApp SDK (com.startapp.sdk): SDK start-up. It keeps what it was given.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
    /** The values of the last init call, and how many calls there were, for tests. */
    public static String appId;
    public static boolean returnAdsEnabled;
    public static int initCount;

    private StartAppSDK() {
    }

    public static void init(Context context, String appId, boolean returnAdsEnabled) {
        StartAppSDK.appId = appId;
        StartAppSDK.returnAdsEnabled = returnAdsEnabled;
        initCount++;
    }
}
