package app.callbacks;

import android.app.Dialog;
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
        // Throws NullPointerException when the activity is null; the stored dialog is not used
        // here.
        Objects.requireNonNull(activity);
        throw null;
    }
}
