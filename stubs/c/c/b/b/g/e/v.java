/* Stand-in for the consent SDK's form load time-out: fails a load still pending. */
package c.c.b.b.g.e;

public final class v implements Runnable {
    private final s form;

    public v(s form) {
        this.form = form;
    }

    @Override
    public void run() {
        w callbacks = form.i.getAndSet(null);
        if (callbacks != null && callbacks.failed != null) {
            callbacks.failed.b(new x1(4, "Web view timed out.").a());
        }
    }
}
