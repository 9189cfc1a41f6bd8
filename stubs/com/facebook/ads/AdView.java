// Stand-in for the Audience Network SDK (com.facebook.ads): the banner, a plain blue bar labelled
// "Audience Network banner" once loaded.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;

import standin.StandInBanner;

public class AdView extends StandInBanner {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context, Color.rgb(24, 119, 242), Color.WHITE, "Audience Network banner");
        heightDp = adSize.getHeight();
    }

    public void loadAd() {
        load();
    }
}
