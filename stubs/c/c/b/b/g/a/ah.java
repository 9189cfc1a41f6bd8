/* Stand-in for the Google Mobile Ads SDK's rewarded listener wrapper: field a is the app's listener. */
package c.c.b.b.g.a;

import c.c.b.b.a.j.c_2;

public final class ah {
    public c_2 a;
}
