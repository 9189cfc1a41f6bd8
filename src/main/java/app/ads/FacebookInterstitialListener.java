/*
 * Shows a Facebook interstitial as soon as it loads. It runs the optional callback when the ad is
 * dismissed or fails, so the caller continues in either case.
 */
package app.ads;

import app.callbacks.ActionCallback;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class FacebookInterstitialListener implements InterstitialAdListener {

    public final FacebookAdHolder holder;
    public final ActionCallback callback;

    public FacebookInterstitialListener(FacebookAdHolder holder, ActionCallback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    /**
     * Display, click and impression events need no action here.
     */
    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        if (callback != null) {
            callback.onAction();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // An error means onAdLoaded never ran, so show() was not called, and the callback runs
        // without any ad being shown.
        if (callback != null) {
            callback.onAction();
        }
    }

    /**
     * Shows the ad as soon as it loads, so holder.interstitialAd must already be set.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        holder.interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
