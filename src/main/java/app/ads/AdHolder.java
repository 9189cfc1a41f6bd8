/*
 * Public, mutable fields shared with AdCloseListener, which reads the keywords and interstitialAd.
 */
package app.ads;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdHolder {
    public AdView adView;
    public InterstitialAd interstitialAd;
    public String[] keywords;

}
