package app.ads;

import android.app.Activity;

import app.callbacks.ActionCallback;

/**
 * Stores the manager, activity and callback; once the consent information is up to date, shows the
 * consent form through the manager.
 */
public class ConsentActivityListener implements
        c.c.b.d.b_2.b_3 {
    public final Activity activity;
    public final ActionCallback callback;
    public final ConsentFormManager manager;

    public ConsentActivityListener(ConsentFormManager manager, Activity activity, ActionCallback callback) {
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * The consent information is up to date: show the consent form (with no form available, the
     * manager runs the callback).
     */
    @Override
    public void a() {
        manager.showConsentForm(activity, callback);
    }
}
