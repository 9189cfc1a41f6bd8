/* Stand-in for the consent SDK's consent information: a is the stored state, b the update request handler. */
package c.c.b.b.g.e;

import c.c.b.d.b_2;

public final class w1 implements b_2 {
    public final ConsentStore a;
    public final a2 b;

    public w1(ConsentStore a, a2 b) {
        this.a = a;
        this.b = b;
    }
}
