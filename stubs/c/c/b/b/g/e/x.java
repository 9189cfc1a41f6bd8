/* Stand-in for the consent SDK's watcher of the activity showing the form: closes the form when it is destroyed. */
package c.c.b.b.g.e;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;

public final class x implements Application.ActivityLifecycleCallbacks {
    private final s form;
    private final Activity activity;

    public x(s form, Activity activity) {
        this.form = form;
        this.activity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        if (destroyed != activity) {
            return;
        }
        Dialog dialog = form.f;
        if (dialog != null) {
            dialog.dismiss();
        }
        form.a.unregisterActivityLifecycleCallbacks(this);
        form.k.compareAndSet(this, null);
    }

    @Override
    public void onActivityCreated(Activity a, Bundle state) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle state) {
    }
}
