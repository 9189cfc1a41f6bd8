/* Stand-in for the consent SDK's consent form: a page in a WebView (e0), shown in a dialog (f). */
package c.c.b.b.g.e;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import c.c.b.d.a_2;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class s implements a_2 {
    public final Application a;
    public final ActivityRef b = new ActivityRef();
    public final b0 d;
    /** Makes the form's WebView, which knows its form. */
    public final Provider<e0> e;
    public Dialog f;
    public e0 g;
    /** Set once the form has been shown. */
    public final AtomicBoolean h = new AtomicBoolean();
    /** The pending load callbacks. */
    public final AtomicReference<w> i = new AtomicReference<>();
    /** The dismissed listener. */
    public final AtomicReference<a_2.a_3> j = new AtomicReference<>();
    /** The lifecycle callbacks watching the showing activity. */
    public final AtomicReference<x> k = new AtomicReference<>();
    /** The provider that offered the form; the answer clears its pending form. */
    public final y owner;

    public s(Application a, b0 d, y owner) {
        this.a = a;
        this.d = d;
        this.owner = owner;
        e = () -> {
            e0 view = new e0(a);
            view.form = this;
            return view;
        };
    }

    /** The activity the form is shown over. */
    public static final class ActivityRef {
        public Activity a;
    }
}
