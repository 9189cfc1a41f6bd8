package app.callbacks;

import android.content.DialogInterface;

import com.tellevik.descargarmusica.MainActivity;

/**
 * Dialog button handler that does nothing on click; the activity passed in is not kept.
 */
public class DismissDialogListener implements DialogInterface.OnClickListener{
    public DismissDialogListener(MainActivity act) {
    }

    /**
     * This method will be invoked when a button in the dialog is clicked.
     *
     * @param dialog The dialog that received the click.
     * @param which  The button that was clicked (e.g.
     *               {@link DialogInterface#BUTTON1}) or the position
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
