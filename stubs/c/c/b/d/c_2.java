/* Stand-in for the consent SDK's request parameters of a consent information update (no settings used). */
package c.c.b.d;

public final class c_2 {
    public c_2(a_2 builder, Object unused) {
    }

    /** Builder of the parameters. */
    public static final class a_2 {
        public a_2() {
        }
    }
}
