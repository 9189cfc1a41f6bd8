/* Stand-in for the Google Mobile Ads SDK's rewarded video ad: loads on u4, and on show() plays through and rewards. */
package c.c.b.b.g.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.c.b.b.a.j.b_2;
import c.c.b.b.a.j.c_2;

import com.google.android.gms.internal.ads.zzauv;

public final class eh implements b_2 {
    /** Lock held by the callers around every call on the service. */
    public final Object c = new Object();
    /** The service; never null. */
    public final rg a = new Service();
    public final Context b;
    public final ah d = new ah();

    public eh(Context context) {
        b = context;
    }

    /** The service. Its callbacks go, on the main looper, to the listener in the wrapper given to S. */
    public static final class Service implements rg {
        private final Handler main = new Handler(Looper.getMainLooper());
        private volatile boolean loaded;
        private String userId;
        private ah listener;
        private zzauv lastRequest;
        private int showCount;

        @Override
        public void c0(String userId) {
            this.userId = userId;
        }

        @Override
        public void S(ah listener) {
            this.listener = listener;
        }

        /** Loads (e0), or fails (Y(1)) when the ad unit id is empty. */
        @Override
        public void u4(zzauv request) {
            // Unlike the Mobile Ads SDK, nothing is fetched: a request succeeds only if it has a
            // non-empty ad unit id.
            lastRequest = request;
            main.post(() -> {
                if (request == null || request.adUnitId == null || request.adUnitId.isEmpty()) {
                    c_2 l = current();
                    if (l != null) {
                        l.Y(1);
                    }
                    return;
                }
                loaded = true;
                c_2 l = current();
                if (l != null) {
                    l.e0();
                }
            });
        }

        @Override
        public boolean isLoaded() {
            return loaded;
        }

        /** When loaded: opened, started, completed, rewarded (1 "reward"), closed; then no longer loaded. */
        @Override
        public void show() {
            if (!loaded) {
                return;
            }
            loaded = false;
            showCount++;
            // Unlike the SDK, no video plays: every callback is posted at once, and the reward is
            // always 1 "reward".
            main.post(() -> {
                c_2 l = current();
                if (l == null) {
                    return;
                }
                l.h0();
                l.z();
                l.onRewardedVideoCompleted();
                l.k0(new yg("reward", 1));
                l.g0();
            });
        }

        private c_2 current() {
            ah wrapper = listener;
            return wrapper == null ? null : wrapper.a;
        }

        public String getUserId() {
            return userId;
        }

        public zzauv getLastRequest() {
            return lastRequest;
        }

        public String getAdUnitId() {
            return lastRequest == null ? null : lastRequest.adUnitId;
        }

        public int getShowCount() {
            return showCount;
        }
    }
}
