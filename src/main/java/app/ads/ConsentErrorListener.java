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

}
