/* Stand-in for the Google Mobile Ads SDK's internal logger. */
package c.c.b.b.c;

import android.util.Log;

public final class a_2 {
    private a_2() {
    }

    public static void s3(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
