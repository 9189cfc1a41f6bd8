/* Stand-in for the consent SDK's pending form load callbacks. */
package c.c.b.b.g.e;

import c.c.b.d.e;
import c.c.b.d.f;

public final class w {
    public final f loaded;
    public final e failed;

    public w(f loaded, e failed, Object unused) {
        this.loaded = loaded;
        this.failed = failed;
    }
}
