/*
 * Both the constructor and the result handler have empty bodies, so a result has no effect.
 */
package app.ads;

public class ConsentFormLoadListener implements c.c.b.b.a.e.c_2 {
    public ConsentFormLoadListener(AdHolder ah) {
    }

    @Override
    public void a(c.c.b.b.a.e.b_2 result) {
    }
}
