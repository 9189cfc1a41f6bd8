/*
 * Keeps one static callback that the nested Unity Ads listener runs when an ad finishes or errors.
 * In both cases the caller resumes.
 */
package app.ads;

import app.callbacks.ActionCallback;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class UnityAdsHolder {

    /**
     * The field is static, so every listener instance shares it and the last value assigned wins.
     * Set it before any ad can finish.
     */
    public static ActionCallback callback;

    public UnityAdsHolder() {

    }

    public static class UnityAdsListener implements IUnityAdsListener {
        public UnityAdsListener() {
        }

        @Override
        public void onUnityAdsReady(String placementId) {
        }

        @Override
        public void onUnityAdsStart(String placementId) {
        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
            // Every finish state, including a skipped ad, triggers the callback.
            if (callback != null) {
                callback.onAction();
            }

        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
            if (callback != null) {
                callback.onAction();
            }

        }
    }
}
