package app.ads;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Callers fill these fields. FacebookInterstitialListener reads only interstitialAd.
 */
public class FacebookAdHolder {
    public InterstitialAd interstitialAd;
    public InterstitialAdListener interstitialListener;
    public AdView adView;

}
