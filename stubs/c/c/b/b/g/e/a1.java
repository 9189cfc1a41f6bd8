/* Stand-in for the consent SDK's per-application component: one consent information (b) and one form provider (c). */
package c.c.b.b.g.e;

import android.app.Application;
import android.content.Context;

public final class a1 {
    /** Name of the SharedPreferences file of the consent state. */
    public static final String PREFS = "consent";

    private static a1 current;

    public final Application app;
    private final w1 information;
    private final y forms;

    private a1(Application app) {
        this.app = app;
        ConsentStore store = new ConsentStore(app.getSharedPreferences(PREFS, Context.MODE_PRIVATE));
        forms = new y(app, store);
        information = new w1(store, new a2(store, forms));
    }

    /** The component of the context's application (a new one when the application changes). */
    public static synchronized a1 a(Context context) {
        Application app = (Application) context.getApplicationContext();
        if (current == null || current.app != app) {
            current = new a1(app);
        }
        return current;
    }

    public w1 b() {
        return information;
    }

    public y c() {
        return forms;
    }
}
