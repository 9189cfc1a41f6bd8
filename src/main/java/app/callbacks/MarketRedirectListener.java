/*
 * Dialog button handler that opens the market details page for the package in
 * SplashActivity.expectedPackage, then finishes the splash activity.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.tellevik.descargarmusica.SplashActivity;

public class MarketRedirectListener implements DialogInterface.OnClickListener{
    public final SplashActivity activity;

    public MarketRedirectListener(SplashActivity act) {
        activity = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        // expectedPackage is filled by AdsConfigResponseListener from "redirect_package", so this
        // URI depends on that response having been handled.
        intent.setData(Uri.parse("market://details?id="+activity.expectedPackage));
        activity.startActivity(intent);
        activity.finish();
    }
}
