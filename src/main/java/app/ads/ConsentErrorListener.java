package app.ads;

import app.callbacks.ActionCallback;

/**
 * Keeps only the callback. The manager argument is dropped.
 */
public class ConsentErrorListener implements
        c.c.b.d.b_2.a_2 {
    public final ActionCallback callback;

    public ConsentErrorListener(ConsentFormManager consentFormManager, ActionCallback callback) {
        this.callback = callback;
    }

    /**
     * The consent information could not be updated (for example with no network): go on without
     * a form.
     */
    @Override
    public void a(c.c.b.d.d error) {
        if (callback != null) {
            callback.onAction();
        }
    }
}
