/* Stand-in for the consent SDK's form provider: b is the pending form (null when none), a makes form builders. */
package c.c.b.b.g.e;

import android.app.Application;

import java.util.concurrent.atomic.AtomicReference;

public final class y {
    public final Provider<FormBuilder> a;
    public final AtomicReference<b0> b = new AtomicReference<>();
    public final ConsentStore store;
    /** The last form made (for a test or runner to reach its WebView, lastForm.g, and drive it). */
    public volatile s lastForm;

    public y(Application app, ConsentStore store) {
        this.store = store;
        a = () -> new FormBuilder(app, this);
    }
}
