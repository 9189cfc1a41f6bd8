/*
 * Shows a StartApp ad once one arrives and then runs the optional callback. A failed load runs the
 * callback alone, so the caller always continues.
 */
package app.ads;

import app.callbacks.ActionCallback;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class StartAppAdListener implements AdEventListener {

    public final StartAppHolder holder;
    public final ActionCallback callback;

    public StartAppAdListener(StartAppHolder holder, ActionCallback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        // The callback runs right after showAd() returns, because this listener gets no close
        // event to wait for.
        holder.startAppAd.showAd();
        if (callback != null) {
            callback.onAction();
        }
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        if (callback != null) {
            callback.onAction();
        }
    }
}
