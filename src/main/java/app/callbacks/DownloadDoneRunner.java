/*
 * Post-download action that navigates MainActivity to the music destination through its
 * navController, then shows a short success toast.
 */
package app.callbacks;

import android.widget.Toast;

import com.tellevik.descargarmusica.MainActivity;
import com.tellevik.descargarmusica.R;

public class DownloadDoneRunner implements ActionCallback{
    public final MainActivity activity;

    public DownloadDoneRunner(MainActivity act) {
        activity = act;
    }
    @Override
    public void onAction() {
        // navController is read when onAction runs, so it must already be assigned on the
        // activity.
        activity.navController.navigate(R.id.navigation_music, null, null);
        Toast.makeText(activity, "Downloaded Successfully", Toast.LENGTH_SHORT).show();
    }
}
