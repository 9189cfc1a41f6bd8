/* Stand-in for the consent SDK's main-thread handler. */
package c.c.b.b.g.e;

import android.os.Handler;
import android.os.Looper;

public final class c1 {
    public static final Handler a = new Handler(Looper.getMainLooper());

    private c1() {
    }
}
