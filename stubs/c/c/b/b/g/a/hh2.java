/* Stand-in for the Google Mobile Ads SDK's converter from a request to the parcel sent to the ad service. */
package c.c.b.b.g.a;

import android.content.Context;

import com.google.android.gms.internal.ads.zzvk;

public final class hh2 {
    private hh2() {
    }

    public static zzvk a(Context context, gk2 request) {
        return new zzvk(request.keywords);
    }
}
