/* Stand-in for the consent SDK's form load failure listener. */
package c.c.b.d;

public interface e {
    void b(d error);
}
