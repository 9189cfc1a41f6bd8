/*
 * Handles a form error by calling showConsentForm again with the listener's activity and callback.
 * The error itself is not inspected.
 */
package app.ads;

public class ConsentRetryCallback implements c.c.b.d.a_2.a_3 {
    public final ConsentLoadedListener listener;

    public ConsentRetryCallback(ConsentLoadedListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(c.c.b.d.d consentFormError) {
        ConsentLoadedListener holder = listener;
        holder.manager.showConsentForm(holder.activity, holder.callback);

    }
}
