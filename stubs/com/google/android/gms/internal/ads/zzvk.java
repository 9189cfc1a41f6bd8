/* Stand-in for the Google Mobile Ads SDK's internal request parcel sent to the ad service: the keywords. */
package com.google.android.gms.internal.ads;

import java.util.List;

public final class zzvk {
    public final List<String> keywords;

    public zzvk(List<String> keywords) {
        this.keywords = keywords;
    }
}
