// Stand-in for InMobi's full-screen ad: a load answers later on the main looper; a show displays
// the loaded ad, unlocks its reward (every placement here is set up as rewarded) and dismisses it.
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.util.HashMap;

public class InMobiInterstitial {
    private final long placementId;
    private final InterstitialAdEventListener listener;
    private boolean ready;

    public interface InterstitialAdRequestListener {
        void onAdRequestCompleted(InMobiAdRequestStatus status, InMobiInterstitial ad);
    }

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public static void requestAd(Context context, InMobiAdRequest request, InterstitialAdRequestListener requestListener) {
        InMobiInterstitial ad = new InMobiInterstitial(context, request.placementId, new InterstitialAdEventListener() {
        });
        Log.d("InMobi", "request " + request.placementId);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            ad.ready = true;
            requestListener.onAdRequestCompleted(new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_ERROR), ad);
        }, 100);
    }

    /**
     * Always succeeds after 100 ms here; InMobi may call onAdLoadFailed instead.
     */
    public void load() {
        Log.d("InMobi", "load " + placementId);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            ready = true;
            listener.onAdReceived(this);
            listener.onAdLoadSucceeded(this);
        }, 100);
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Runs display, reward and dismissal in one call here; InMobi dismisses the ad only when the
     * user closes it.
     */
    public void show() {
        if (!ready) {
            return;
        }
        ready = false;
        Log.d("InMobi", "show " + placementId);
        listener.onAdWillDisplay(this);
        listener.onAdDisplayed(this);
        listener.onRewardsUnlocked(this, new HashMap<>());
        listener.onAdDismissed(this);
    }
}
