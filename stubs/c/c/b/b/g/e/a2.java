/* Stand-in for the consent SDK's update request handler: c_4 runs the updates (d2). */
package c.c.b.b.g.e;

import java.util.concurrent.Executor;

public final class a2 {
    public final ConsentStore a;
    public final y b;
    /** Runs tasks one at a time, in order, on the main looper (so Robolectric's idle() finishes an update). */
    public final Executor c_4 = command -> c1.a.post(command);

    public a2(ConsentStore a, y b) {
        this.a = a;
        this.b = b;
    }
}
