// Stand-in for Google Mobile Ads' rewarded video: a load answers later on the main looper; a show
// plays the loaded video through its listener, granting the reward before it closes. Destroyed,
// it loads no more.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private RewardedVideoAdListener listener;
    private String adUnitId;
    private boolean loaded;
    private boolean destroyed;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        if (destroyed) {
            return;
        }
        this.adUnitId = adUnitId;
        Log.d("AdMob", "load rewarded " + adUnitId);
        // onRewardedVideoAdFailedToLoad is never called here, unlike AdMob when no ad fills.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            loaded = true;
            listener.onRewardedVideoAdLoaded();
        }, 100);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Plays, rewards and closes at once here; AdMob waits for the user to watch.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.d("AdMob", "show rewarded " + adUnitId);
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoStarted();
        listener.onRewardedVideoCompleted();
        listener.onRewarded(new RewardItem());
        listener.onRewardedVideoAdClosed();
    }

    public void resume(Context context) {
        Log.d("AdMob", "rewarded resume");
    }

    public void pause(Context context) {
        Log.d("AdMob", "rewarded pause");
    }

    public void destroy(Context context) {
        Log.d("AdMob", "rewarded destroy");
        destroyed = true;
        loaded = false;
    }
}
