// Stand-in for the Unity Ads SDK (an ad service: not rebuilt here). initialize makes ready, and
// reports to its listener on the main looper, the placements asked about with isReady; show
// reports the ad started and finished COMPLETED and uses it up. No ad content is fetched or drawn:
// show prints one line so that a run can see it.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.Set;

public class UnityAds {
    public enum FinishState { COMPLETED, SKIPPED, ERROR }

    public enum UnityAdsError { NOT_INITIALIZED, INVALID_ARGUMENT }

    private static final Set<String> askedAbout = new LinkedHashSet<>();
    private static final Set<String> ready = new LinkedHashSet<>();
    private static IUnityAdsListener listener;

    public static boolean isReady(String placementId) {
        askedAbout.add(placementId);
        return ready.contains(placementId);
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
        UnityAds.listener = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (gameId == null || gameId.isEmpty()) {
                listener.onUnityAdsError(UnityAdsError.INVALID_ARGUMENT, "no game id");
                return;
            }
            for (String placementId : askedAbout.toArray(new String[0])) {
                if (ready.add(placementId)) listener.onUnityAdsReady(placementId);
            }
        });
    }

    public static void show(Activity activity, String placementId) {
        if (listener == null) return;
        if (!ready.remove(placementId)) {
            listener.onUnityAdsError(UnityAdsError.NOT_INITIALIZED, "not ready: " + placementId);
            return;
        }
        System.out.println("ad shown: unity " + placementId);
        listener.onUnityAdsStart(placementId);
        listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
    }
}
