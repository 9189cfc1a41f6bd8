/* Stand-in for the consent SDK's error: a code and a message. */
package c.c.b.d;

public final class d {
    public final int code;
    public final String message;

    public d(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
