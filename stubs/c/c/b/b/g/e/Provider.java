/* Stand-in for the consent SDK's internal provider: makes or returns a T. */
package c.c.b.b.g.e;

public interface Provider<T> {
    T i();
}
