/* Stand-in for the Google Mobile Ads SDK's start-up status: start-up has finished. */
package c.c.b.b.a.e;

public final class b_2 {
    @Override
    public String toString() {
        return "initialized";
    }
}
