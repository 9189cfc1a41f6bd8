/* Stand-in for the Google Mobile Ads SDK's interstitial ad: loads, and when shown it closes at once. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;
    private AdRequest lastRequest;
    private boolean loaded;
    private int showCount;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** The ad is loaded once the main looper runs the posted load. */
    public void loadAd(AdRequest request) {
        lastRequest = request;
        main.post(() -> loaded = true);
    }

    public AdRequest getLastRequest() {
        return lastRequest;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public int getShowCount() {
        return showCount;
    }

    /**
     * Does nothing unless loaded. Otherwise the ad is used up and its close is posted to the
     * listener that is set when the close is delivered (the app sets it right after show()).
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        showCount++;
        main.post(() -> {
            AdListener listener = adListener;
            if (listener != null) {
                listener.onAdClosed();
            }
        });
    }
}
