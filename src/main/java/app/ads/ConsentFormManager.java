/*
 * Prepares a consent form in a web view and starts loading its HTML. The outcome goes to a
 * ConsentLoadedListener, or to an inline error listener that runs the callback. showConsentForm is
 * also re-entered by ConsentLoadedListener and ConsentRetryCallback whenever a show fails. The
 * consentInformation field is not set in this class, but ConsentLoadedListener reads it.
 */
package app.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;

import app.callbacks.ActionCallback;

import c.c.b.b.g.e.a1;
import c.c.b.b.g.e.b0;
import c.c.b.b.g.e.c1;
import c.c.b.b.g.e.e0;
import c.c.b.b.g.e.f0;
import c.c.b.b.g.e.s;
import c.c.b.b.g.e.v;
import c.c.b.b.g.e.w;
import c.c.b.b.g.e.x1;
import c.c.b.b.g.e.y;

import java.util.Objects;

public class ConsentFormManager {
    public c.c.b.d.b_2 consentInformation;

    public ConsentFormManager() {
    }

    public void showConsentForm(final Activity activity, final ActionCallback callback) {
        final ConsentLoadedListener formLoadListener = new ConsentLoadedListener(this, activity, callback);
        // Every error path ends the flow by running the callback, so the caller goes on without a
        // form.
        c.c.b.d.e errListener = new c.c.b.d.e() {
            @Override
            public void b(c.c.b.d.d error) {
                if (callback != null) {
                    callback.onAction();
                }
            }
        };

        // This lookup happens on each call, so every retry starts again from here.
        y formProvider = a1.a(activity).c();
        Objects.requireNonNull(formProvider);
        // The thread check comes after the lookup, so a call from a background thread throws
        // before any web view is touched.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        b0 poll = formProvider.b.get();
        // When formProvider.b.get() gives null, the error listener fires at once and no web view
        // is created.
        if (poll == null) {
            errListener.b(new x1(3, "No available form can be built.").a());
        } else {
            s poll2 = formProvider.a.i().a(poll).i().c_4.i();


            // The web view is kept in poll2.g because ConsentLoadedListener later sets it as the
            // dialog's content.
            e0 webView = poll2.e.i();
            poll2.g = webView;
            // A transparent background lets the translucent dialog theme show through.
            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new f0(webView, null));

            // Only on this branch are formLoadListener and errListener attached to poll2, through
            // poll2.i.
            w loadCallbacks = new w(formLoadListener, errListener, null);
            poll2.i.set(loadCallbacks);

            // Loads the string poll2.d.b with poll2.d.a as the base URL, and the null history URL
            // leaves history unset.
            poll2.g.loadDataWithBaseURL(poll2.d.a, poll2.d.b, "text/html", "UTF-8", null);


            // Schedules new v(poll2) to run after 10000 ms, which is ten seconds.
            c1.a.postDelayed(new v(poll2), 10000L);
        }

    }
}
