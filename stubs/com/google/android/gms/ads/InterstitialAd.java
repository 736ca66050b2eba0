// Stand-in for the AdMob SDK's interstitial (an ad service: not rebuilt here). A load with an ad
// unit id reports the ad loaded on the main looper; show reports it opened and uses it up. No ad
// content is fetched or drawn: show prints one line so that a run can see it.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (listener != null) listener.onAdFailedToLoad(1); // 1: invalid request
                return;
            }
            loaded = true;
            if (listener != null) listener.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        System.out.println("ad shown: admob " + adUnitId);
        if (listener != null) listener.onAdOpened();
    }
}
