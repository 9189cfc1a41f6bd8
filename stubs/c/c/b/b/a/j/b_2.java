/* Stand-in for the Google Mobile Ads SDK's rewarded video ad; the app works on its implementation c.c.b.b.g.a.eh. */
package c.c.b.b.a.j;

public interface b_2 {
}
