// Stand-in for the StartApp SDK (com.startapp.sdk): the interstitial. loadAd always receives an ad
// (posted to the main looper); showAd() shows it and it closes at once.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class StartAppAd extends Ad {
    /** Set just before onReceiveAd is delivered, cleared by showAd(), for tests. */
    public boolean loaded;
    /** Set once showAd() has shown (and closed) an ad, for tests. */
    public boolean shown;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public StartAppAd(Context context) {
    }

    public void loadAd(final AdEventListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.onReceiveAd(StartAppAd.this);
                }
            }
        });
    }

    /** Returns false, and shows nothing, when no ad has been received. */
    public boolean showAd() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        shown = true;
        return true;
    }
}
