/*
 * Click handler that ends the held MainActivity by calling finish each time the view is clicked.
 */
package app.callbacks;

import android.view.View;

import com.tellevik.descargarmusica.MainActivity;

public class CloseClickListener implements View.OnClickListener{
    public final MainActivity activity;

    public CloseClickListener(MainActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
