/* Stand-in for the consent SDK's form loaded listener. */
package c.c.b.d;

public interface f {
    void a(a_2 form);
}
