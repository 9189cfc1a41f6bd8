/* Stand-in for the consent SDK's consent information (implemented by c.c.b.b.g.e.w1), with its update listeners. */
package c.c.b.d;

public interface b_2 {
    /** The consent information was updated. */
    interface b_3 {
        void a();
    }

    /** The consent information update failed. */
    interface a_2 {
        void a(d error);
    }
}
