/*
 * Leaves the splash screen. It starts MainActivity with an explicit intent built from the splash
 * activity, then calls finish so the splash isn't left behind MainActivity.
 */
package app.callbacks;

import android.content.Intent;

import com.tellevik.descargarmusica.MainActivity;
import com.tellevik.descargarmusica.SplashActivity;

import java.util.Objects;

public class SplashContinueAction implements ActionCallback{
    public final SplashActivity activity;

    public SplashContinueAction(SplashActivity act) {
        activity = act;
    }
    @Override
    public void onAction() {
        Objects.requireNonNull(activity).startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
