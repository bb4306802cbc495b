// Stand-in for Google Mobile Ads' interstitial: a load answers later on the main looper; a show
// opens and closes the loaded ad through its AdListener.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        Log.d("AdMob", "load interstitial " + adUnitId);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            loaded = true;
            adListener.onAdLoaded();
        }, 100);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Opens and closes at once here; an AdMob interstitial closes only when the user dismisses its
     * full-screen ad.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.d("AdMob", "show interstitial " + adUnitId);
        adListener.onAdOpened();
        adListener.onAdClosed();
    }
}
