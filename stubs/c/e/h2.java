// Stand-in for the push SDK entry point (c.e.h2) as Aplication uses it: builder g, enum n, static H
// (already non-null when the app starts) and t(...), which only keeps what it was given.
package c.e;

import android.content.Context;

public class h2 {
    public enum n { Notification }

    public static class g {
        public Context a;
        public Object b;
        public Object c_4;
        public boolean d;
        public n e;

        public g(Context context, Object unused) {
            a = context;
        }
    }

    /** The current builder; a default one exists before the app replaces it. */
    public static g H = new g(null, null);

    /** What the latest t call was given, and how many calls there were, for tests. */
    public static Context initContext;
    public static String initSenderId;
    public static String initAppId;
    public static Object initB;
    public static Object initC;
    public static int initCount;

    public static void t(Context context, String senderId, String appId, Object b, Object c) {
        initContext = context;
        initSenderId = senderId;
        initAppId = appId;
        initB = b;
        initC = c;
        initCount++;
    }
}
