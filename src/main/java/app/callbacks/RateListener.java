/*
 * Dialog click handler that sends the user to the store page of the running app. It builds the
 * page address by appending the package name to Config.L_RATE and opens it with an ACTION_VIEW
 * intent started from the held activity.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.tellevik.descargarmusica.MainActivity;
import com.tellevik.descargarmusica.utils.Config;

public class RateListener implements DialogInterface.OnClickListener{
    public final MainActivity activity;

    public RateListener(MainActivity act) {
        activity = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Opens this app's own store page.
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(Config.L_RATE + activity.getPackageName()));
        activity.startActivity(intent);
    }
}
