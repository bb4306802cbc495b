// Stand-in for Unity Monetization: the game's rewarded placement ("rewardedVideo", the one the
// Unity dashboard sets up for rewarded video) is filled later on the main looper after
// initialisation, and again after each show.
package com.unity3d.services.monetization;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

public class UnityMonetization {
    private static final String rewardedPlacement = "rewardedVideo";
    private static IUnityMonetizationListener listener;
    private static PlacementContent rewardedContent;

    /**
     * Empty, unlike Unity's enum, so no state change is ever reported.
     */
    public enum PlacementContentState {
    }

    public static void initialize(Activity activity, String gameId, IUnityMonetizationListener monetizationListener, boolean testMode) {
        Log.d("Unity", "monetization initialize " + gameId + " test " + testMode);
        listener = monetizationListener;
        rewardedContent = null;
        fill();
    }

    private static void fill() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            rewardedContent = new ShowAdPlacementContent(rewardedPlacement, () -> {
                rewardedContent = null;
                fill();
            });
            listener.onPlacementContentReady(rewardedPlacement, rewardedContent);
        }, 100);
    }

    public static boolean isReady(String placementId) {
        return getPlacementContent(placementId) != null;
    }

    public static PlacementContent getPlacementContent(String placementId) {
        // Other placements are never ready here, whereas Unity fills every placement set up for
        // the game.
        return rewardedPlacement.equals(placementId) ? rewardedContent : null;
    }
}
