// Stand-in for the Vungle SDK, driven through statics: initialisation and each placement's load
// answer later on the main looper; a play starts the loaded ad and ends it watched to the end.
package com.vungle.warren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class Vungle {
    private static Set<String> loadedPlacements = new HashSet<>();

    public static void init(String appId, Context context, InitCallback callback) {
        Log.d("Vungle", "init " + appId);
        loadedPlacements = new HashSet<>();
        // Always succeeds, never calling onError or onAutoCacheAdAvailable.
        new Handler(Looper.getMainLooper()).postDelayed(callback::onSuccess, 100);
    }

    public static void loadAd(String placementId, LoadAdCallback callback) {
        Log.d("Vungle", "load " + placementId);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            loadedPlacements.add(placementId);
            callback.onAdLoad(placementId);
        }, 100);
    }

    public static boolean canPlayAd(String placementId) {
        return loadedPlacements.contains(placementId);
    }

    public static void playAd(String placementId, AdConfig settings, PlayAdCallback callback) {
        // An unloaded placement returns silently here, while Vungle reports it through onError.
        if (!loadedPlacements.remove(placementId)) {
            return;
        }
        Log.d("Vungle", "play " + placementId);
        callback.onAdStart(placementId);
        callback.onAdEnd(placementId, true, false);
    }
}
