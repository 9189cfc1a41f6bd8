/* Stand-in for the Google Mobile Ads SDK's internal rewarded-ad request: the request parcel and the ad unit id. */
package com.google.android.gms.internal.ads;

public final class zzauv {
    public final zzvk request;
    public final String adUnitId;

    public zzauv(zzvk request, String adUnitId) {
        this.request = request;
        this.adUnitId = adUnitId;
    }
}
