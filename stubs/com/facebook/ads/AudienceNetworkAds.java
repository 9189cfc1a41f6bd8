// Stand-in for the Audience Network SDK (com.facebook.ads): SDK start-up, which this stand-in needs
// nothing for.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
