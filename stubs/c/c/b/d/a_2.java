/* Stand-in for the consent SDK's consent form (implemented by c.c.b.b.g.e.s). */
package c.c.b.d;

public interface a_2 {
    /** Called when the form is dismissed: error is null after a normal answer. */
    interface a_3 {
        void a(d error);
    }
}
