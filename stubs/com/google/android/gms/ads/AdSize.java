/* Stand-in for the Google Mobile Ads SDK's banner size, in dp. */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private final int height;

    private AdSize(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    /** Full width; 50 dp high on phones, 60 dp from 468 dp wide, 90 dp from 728 dp wide. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        int height = widthDp >= 728 ? 90 : widthDp >= 468 ? 60 : 50;
        return new AdSize(height);
    }
}
