// Stand-in for the StartApp SDK (com.startapp.sdk): the banner, a plain orange bar labelled
// "StartApp banner", which loads itself.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.graphics.Color;

import standin.StandInBanner;

public class Banner extends StandInBanner {
    public Banner(Context context) {
        super(context, Color.rgb(255, 140, 0), Color.BLACK, "StartApp banner");
        load();
    }
}
