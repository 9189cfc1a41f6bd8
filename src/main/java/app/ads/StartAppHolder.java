/*
 * Mutable holder for the StartAppAd that StartAppAdListener shows once an ad is received.
 */
package app.ads;

import com.startapp.sdk.adsbase.StartAppAd;

public class StartAppHolder {

    public StartAppAd startAppAd;

}
