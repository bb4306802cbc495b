// Stand-in for Unity Monetization's video ad content: shown once, it starts and completes, then
// hands its placement back to be filled again.
package com.unity3d.services.monetization.placementcontent.ads;

import android.app.Activity;
import android.util.Log;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

public class ShowAdPlacementContent extends PlacementContent {
    private final String placementId;
    private Runnable onShown;

    public ShowAdPlacementContent(String placementId, Runnable onShown) {
        this.placementId = placementId;
        this.onShown = onShown;
    }

    @Override
    public String getType() {
        return "SHOW_AD";
    }

    public void show(Activity activity, IShowAdListener listener) {
        if (onShown == null) {
            return;
        }
        Log.d("Unity", "show " + placementId);
        Runnable shown = onShown;
        onShown = null;
        // Fires both callbacks at once, always COMPLETED, while Unity plays the video first and
        // may report SKIPPED or ERROR.
        listener.onAdStarted(placementId);
        listener.onAdFinished(placementId, UnityAds.FinishState.COMPLETED);
        shown.run();
    }
}
