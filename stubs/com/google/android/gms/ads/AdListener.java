/* Stand-in for the Google Mobile Ads SDK's ad listener: only the close event the app uses. */
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {
    }
}
