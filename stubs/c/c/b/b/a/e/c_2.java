/* Stand-in for the Google Mobile Ads SDK's start-up listener (called with the start-up status). */
package c.c.b.b.a.e;

public interface c_2 {
    void a(b_2 status);
}
