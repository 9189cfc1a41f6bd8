/* Stand-in for the consent SDK's internal error, turned into a form error by a(). */
package c.c.b.b.g.e;

import c.c.b.d.d;

public final class x1 {
    private final int code;
    private final String message;

    public x1(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public d a() {
        return new d(code, message);
    }
}
