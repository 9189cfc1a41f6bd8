// Stand-in for the Unity Ads SDK (com.unity3d.services.banners): the banner, a plain dark grey bar
// labelled "Unity Ads banner" once loaded.
package com.unity3d.services.banners;

import android.app.Activity;
import android.graphics.Color;

import standin.StandInBanner;

public class BannerView extends StandInBanner {
    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity, Color.rgb(34, 34, 34), Color.WHITE, "Unity Ads banner");
        heightDp = size.getHeight();
    }
}
