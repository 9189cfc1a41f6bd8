package app.ads;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Callers fill these fields. FacebookInterstitialListener reads only interstitial.
 */
public class FacebookAdHolder {
    public InterstitialAd interstitial;
    public InterstitialAdListener listener;
    public AdView adView;

}
