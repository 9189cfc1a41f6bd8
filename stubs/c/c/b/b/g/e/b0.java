/* Stand-in for the consent SDK's pending form: a base URL (a) and the HTML page (b). */
package c.c.b.b.g.e;

public final class b0 {
    public final String a;
    public final String b;

    public b0(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
