// Stand-in for the Unity Ads SDK (com.unity3d.ads). Once initialized, the "video" placement is
// ready; show() plays it through. Callbacks go to the listener of the latest initialize call and
// are posted to the main looper.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, SHOW_ERROR }

    /** The only placement that ever becomes ready. */
    public static final String VIDEO_PLACEMENT = "video";

    /** What the latest initialize call was given; listener gets the callbacks. */
    public static String gameId;
    public static IUnityAdsListener listener;
    /** How many show calls played an ad, for tests. */
    public static int showCount;

    private static boolean initialized;

    private UnityAds() {
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
        UnityAds.gameId = gameId;
        UnityAds.listener = listener;
        initialized = true;
        final IUnityAdsListener l = listener;
        post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onUnityAdsReady(VIDEO_PLACEMENT);
                }
            }
        });
    }

    public static boolean isReady(String placementId) {
        return initialized && VIDEO_PLACEMENT.equals(placementId);
    }

    public static void show(Activity activity, final String placementId) {
        final IUnityAdsListener l = listener;
        if (!isReady(placementId)) {
            final UnityAdsError error = initialized ? UnityAdsError.SHOW_ERROR : UnityAdsError.NOT_INITIALIZED;
            post(new Runnable() {
                @Override
                public void run() {
                    if (l != null) {
                        l.onUnityAdsError(error, "Placement " + placementId + " is not ready");
                    }
                }
            });
            return;
        }
        showCount++;
        post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onUnityAdsStart(placementId);
                    l.onUnityAdsFinish(placementId, FinishState.COMPLETED);
                }
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
