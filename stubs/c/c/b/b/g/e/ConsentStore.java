/* Stand-in for the consent SDK's stored state: field a is the SharedPreferences holding "consent_status". */
package c.c.b.b.g.e;

import android.content.SharedPreferences;

public final class ConsentStore {
    public static final String KEY = "consent_status";
    /** 2: consent required (form not answered yet). */
    public static final int REQUIRED = 2;
    /** 3: consent obtained (form answered). */
    public static final int OBTAINED = 3;

    public final SharedPreferences a;

    public ConsentStore(SharedPreferences preferences) {
        a = preferences;
    }

    public int status() {
        return a.getInt(KEY, 0);
    }

    public void setStatus(int status) {
        a.edit().putInt(KEY, status).commit();
    }
}
