/*
 * Reloads the interstitial each time one closes, using the holder's first five keywords, and then
 * runs the optional callback. The callback runs only after loadAd has been called, so by the time
 * the caller continues, the next interstitial is already loading.
 */
package app.ads;

import app.callbacks.ActionCallback;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class AdCloseListener extends AdListener {

    public final AdHolder adHolder;
    public final ActionCallback callback;

    public AdCloseListener(AdHolder holder, ActionCallback ac) {
        adHolder = holder;
        callback = ac;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        // adHolder.keywords must hold at least five entries. With fewer, an
        // ArrayIndexOutOfBoundsException is thrown here, and neither the reload nor the callback
        // runs.
        AdRequest intAdRequest = new AdRequest.Builder()
                .addKeyword(adHolder.keywords[0])
                .addKeyword(adHolder.keywords[1])
                .addKeyword(adHolder.keywords[2])
                .addKeyword(adHolder.keywords[3])
                .addKeyword(adHolder.keywords[4])
                .build();
        adHolder.interstitialAd.loadAd(intAdRequest);
        if (callback != null) {
            callback.onAction();
        }
    }
}
