package app.callbacks;

import android.content.DialogInterface;
import android.os.RemoteException;

import c.c.b.b.g.a.eh;
import c.c.b.b.g.a.rg;

import com.tellevik.descargarmusica.MainActivity;

/**
 * Dialog button that shows the rewarded ad only when it reports loaded; otherwise the click does
 * nothing.
 */
public class InterstitialClickListener implements DialogInterface.OnClickListener{
    public final MainActivity activity;

    public InterstitialClickListener(MainActivity act) {
        activity = act;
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
        // Check whether the rewarded ad is loaded
        eh ad = (eh) activity.rewardedAd;
        boolean loaded;
        // The delegate is read and called while holding ad.c, so other holders of that lock cannot
        // interleave.
        synchronized (ad.c) {
            rg delegate = ad.a;
            loaded = false;
            if (delegate != null) {
                try {
                    loaded = delegate.isLoaded();
                } catch (RemoteException e) {
                    // A failed remote call is logged and counts as not loaded.
                    c.c.b.b.c.a_2.s3("#007 Could not call remote method.", e);
                }
            }
        }
        if (loaded) {
            // Show the rewarded ad
            // The check and the show take the lock separately, so the delegate is read and
            // null-checked again.
            synchronized (ad.c) {
                rg delegate = ad.a;
                if (delegate != null) {
                    try {
                        delegate.show();
                    } catch (RemoteException e) {
                        c.c.b.b.c.a_2.s3("#007 Could not call remote method.", e);
                    }
                }
            }
        }
    }
}
