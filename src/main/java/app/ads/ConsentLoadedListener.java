/*
 * Shows the loaded consent form in a full-screen, non-cancelable, translucent dialog, but only
 * when the stored consent status permits it. When the show cannot proceed, the code goes back to
 * ConsentFormManager.showConsentForm, which prepares the form again. A ConsentRetryCallback does
 * this, and the same callback is stored in poll.j once the dialog is set up. The listener must be
 * called on the main thread.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;

import app.callbacks.ActionCallback;

import c.c.b.b.g.e.s;
import c.c.b.b.g.e.w1;
import c.c.b.b.g.e.x;
import c.c.b.b.g.e.x1;

import java.util.Objects;

public class ConsentLoadedListener implements c.c.b.d.f {
    public final Activity activity;
    public final ActionCallback callback;
    public final ConsentFormManager manager;

    public ConsentLoadedListener(ConsentFormManager manager, Activity activity, ActionCallback callback) {
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;

    }

    @Override
    public void a(c.c.b.d.a_2 consentForm) {
        // Proceeds only when the stored consent_status is 2. Any other value, including a missing
        // one (default 0), returns without running the callback. manager.consentInformation must
        // be a non-null w1.
        final boolean canRequestAds = ((w1) manager.consentInformation).a.a.getInt("consent_status", 0) == 2;
        if (!canRequestAds) {
            return;
        }
        // The callback is created first because both failure branches below and poll.j use it.
        final ConsentRetryCallback cb = new ConsentRetryCallback(this);

        // A form of any type other than s makes this cast throw a ClassCastException.
        s poll = (s) consentForm;
        Objects.requireNonNull(poll);
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        // compareAndSet moves poll.h from false to true only once. A second show of the same form
        // therefore skips the dialog, and instead calls showConsentForm for a new form.
        if (!poll.h.compareAndSet(false, true)) {
            new x1(3, "ConsentForm#show can only be invoked once.").a();
            ConsentLoadedListener holder = cb.listener;
            holder.manager.showConsentForm(holder.activity, holder.callback);
            return;
        }

        // The lifecycle callbacks are registered with poll.a and kept in poll.k before any dialog
        // exists.
        x lifecycleCallbacks = new x(poll, activity);
        poll.a.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        poll.k.set(lifecycleCallbacks);
        poll.b.a = activity;
        // This theme, together with setCancelable(false), means the back key cannot dismiss the
        // form.
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(poll.g);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        // A null window takes the same path as a repeated show, so nothing is displayed and a new
        // form is requested.
        if (window == null) {
            new x1(3, "Activity with null windows is passed in.").a();
            ConsentLoadedListener holder = cb.listener;
            holder.manager.showConsentForm(holder.activity, holder.callback);
            return;
        }

        // A full-screen layout on a transparent background.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // poll.j is set before show(), while poll.f holds the dialog only after it is showing.
        poll.j.set(cb);
        dialog.show();
        poll.f = dialog;
    }
}
