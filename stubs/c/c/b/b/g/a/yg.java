/* Stand-in for the Google Mobile Ads SDK's reward item: a type and an amount. */
package c.c.b.b.g.a;

public final class yg {
    public final String type;
    public final int amount;

    public yg(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}
