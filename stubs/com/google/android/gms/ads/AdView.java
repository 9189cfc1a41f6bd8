/* Stand-in for the Google Mobile Ads SDK's banner view: a plain green bar of the banner's height, labelled once loaded. */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import standin.StandInBanner;

public class AdView extends StandInBanner {
    public AdView(Context context) {
        super(context, Color.rgb(0x2E, 0x7D, 0x32), Color.WHITE, "Test ad: AdMob banner");
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        heightDp = adSize.getHeight();
        requestLayout();
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(this::load);
    }
}
