/* Stand-in for the consent SDK's consent information update: required (2) until the form is answered, then 3. */
package c.c.b.b.g.e;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import c.c.b.d.b_2;
import c.c.b.d.c_2;

/**
 * Decides the update from stored state alone: with no connection it fails with code 2, and
 * otherwise consent stays required, with one built-in form, until it is obtained. The User
 * Messaging Platform asks its server instead and can report that consent is not required.
 */
public final class d2 implements Runnable {
    public static final String BASE_URL = "https://consent.local/form/";
    /** The form: a short text and one link, which answers it. */
    public static final String PAGE = "<!DOCTYPE html><html><head>"
            + "<meta name=\"viewport\" content=\"width=device-width\"></head>"
            + "<body style=\"background:#ffffff;font-family:sans-serif;padding:24px\">"
            + "<h2>Ads and your data</h2>"
            + "<p>This app is free because it shows ads. Our ad partner may use data from this"
            + " device to choose the ads you see.</p>"
            + "<p><a href=\"" + f0.ANSWER_URL + "\">Agree and continue</a></p>"
            + "</body></html>";

    private final a2 handler;
    private final Activity activity;
    private final b_2.b_3 onUpdated;
    private final b_2.a_2 onFailed;

    public d2(a2 handler, Activity activity, c_2 parameters, b_2.b_3 onUpdated, b_2.a_2 onFailed) {
        this.handler = handler;
        this.activity = activity;
        this.onUpdated = onUpdated;
        this.onFailed = onFailed;
    }

    @Override
    public void run() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            c1.a.post(() -> onFailed.a(new x1(2, "No internet connection.").a()));
            return;
        }
        if (handler.a.status() != ConsentStore.OBTAINED) {
            handler.a.setStatus(ConsentStore.REQUIRED);
            handler.b.b.set(new b0(BASE_URL, PAGE));
        } else {
            handler.b.b.set(null);
        }
        c1.a.post(onUpdated::a);
    }
}
