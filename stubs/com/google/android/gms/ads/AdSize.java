/* Stand-in for the Google Mobile Ads SDK's banner size, in dp. */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Full width; 50 dp high on phones, 60 dp from 468 dp wide, 90 dp from 728 dp wide. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        int height = widthDp >= 728 ? 90 : widthDp >= 468 ? 60 : 50;
        return new AdSize(widthDp, height);
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
