// Stand-in for the ironSource SDK, driven through statics: an interstitial load answers later on
// the main looper; rewarded video fills by itself later, after initialisation and after each show.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSource {
    public enum AD_UNIT {
        REWARDED_VIDEO, INTERSTITIAL
    }

    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;
    private static boolean interstitialReady;
    private static boolean rewardedVideoAvailable;

    public static void init(Activity activity, String appKey, AD_UNIT adUnit) {
        Log.d("IronSource", "init " + appKey + " " + adUnit);
        if (adUnit == AD_UNIT.INTERSTITIAL) {
            interstitialReady = false;
        } else {
            rewardedVideoAvailable = false;
            fillRewardedVideo();
        }
    }

    private static void fillRewardedVideo() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            rewardedVideoAvailable = true;
            if (rewardedVideoListener != null) {
                rewardedVideoListener.onRewardedVideoAvailabilityChanged(true);
            }
        }, 100);
    }

    /**
     * Does nothing here; ironSource would update rewarded video availability as the network comes
     * and goes.
     */
    public static void shouldTrackNetworkState(Context context, boolean track) {
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    /**
     * Always readies the interstitial after 100 ms here; ironSource may call
     * onInterstitialAdLoadFailed instead.
     */
    public static void loadInterstitial() {
        Log.d("IronSource", "load interstitial");
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            interstitialReady = true;
            interstitialListener.onInterstitialAdReady();
        }, 100);
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial() {
        if (!interstitialReady) {
            return;
        }
        interstitialReady = false;
        Log.d("IronSource", "show interstitial");
        interstitialListener.onInterstitialAdOpened();
        interstitialListener.onInterstitialAdShowSucceeded();
        interstitialListener.onInterstitialAdClosed();
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoAvailable;
    }

    /**
     * Plays, rewards and closes in one call here; ironSource waits for the user to finish the
     * video before onRewardedVideoAdRewarded.
     */
    public static void showRewardedVideo() {
        if (!rewardedVideoAvailable) {
            return;
        }
        rewardedVideoAvailable = false;
        Log.d("IronSource", "show rewarded video");
        rewardedVideoListener.onRewardedVideoAvailabilityChanged(false);
        rewardedVideoListener.onRewardedVideoAdOpened();
        rewardedVideoListener.onRewardedVideoAdStarted();
        rewardedVideoListener.onRewardedVideoAdEnded();
        rewardedVideoListener.onRewardedVideoAdRewarded(new Placement());
        rewardedVideoListener.onRewardedVideoAdClosed();
        fillRewardedVideo();
    }

    public static void onResume(Activity activity) {
        Log.d("IronSource", "resume");
    }

    public static void onPause(Activity activity) {
        Log.d("IronSource", "pause");
    }
}
