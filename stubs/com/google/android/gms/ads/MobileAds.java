/* Stand-in for the Google Mobile Ads SDK's entry point: start-up and the rewarded ad. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.c.b.b.a.e.b_2;
import c.c.b.b.a.e.c_2;
import c.c.b.b.g.a.eh;

public final class MobileAds {
    private MobileAds() {
    }

    /** Reports a finished start-up to the listener, on the main looper. */
    public static void initialize(Context context, c_2 listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.a(new b_2()));
        }
    }

    /** A new rewarded ad, not yet loaded. */
    public static c.c.b.b.a.j.b_2 getRewardedVideoAdInstance(Context context) {
        return new eh(context);
    }
}
