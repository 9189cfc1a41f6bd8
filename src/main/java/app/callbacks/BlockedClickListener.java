/*
 * Click handler that dismisses the given dialog and then runs RateListener's dialog handling
 * directly. It passes that dialog and BUTTON_POSITIVE, as though the positive button had been
 * pressed.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.tellevik.descargarmusica.MainActivity;

import java.util.Objects;

public class BlockedClickListener implements View.OnClickListener{
    public final MainActivity activity;
    public final Dialog dialog;

    public BlockedClickListener(MainActivity act, Dialog dial) {
        activity = act;
        dialog = dial;
    }

    @Override
    public void onClick(View v) {
        // Closes the exit dialog and opens this app's store page, as RateListener does.
        Objects.requireNonNull(activity);
        dialog.dismiss();
        // RateListener gets the already-dismissed dialog, and the button value is supplied here,
        // not from a real press.
        new RateListener(activity).onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }
}
