// Stand-in for Unity's banners: a load answers later on the main looper with a plain coloured
// view; destroy unloads it.
package com.unity3d.services.banners;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

public class UnityBanners {
    private static IUnityBannerListener listener;
    private static String placementId;

    public static void setBannerListener(IUnityBannerListener bannerListener) {
        listener = bannerListener;
    }

    public static void loadBanner(Activity activity, String bannerPlacementId) {
        Log.d("Unity", "load banner " + bannerPlacementId);
        // Always delivers a banner after a fixed 100 ms and never calls onUnityBannerError, as
        // Unity can when no ad fills.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            placementId = bannerPlacementId;
            View view = new View(activity);
            view.setBackgroundColor(Color.rgb(0x22, 0x22, 0x22));
            float density = activity.getResources().getDisplayMetrics().density;
            view.setLayoutParams(new LinearLayout.LayoutParams((int) (320 * density), (int) (50 * density)));
            listener.onUnityBannerLoaded(bannerPlacementId, view);
        }, 100);
    }

    public static void destroy() {
        if (placementId != null) {
            Log.d("Unity", "destroy banner " + placementId);
            listener.onUnityBannerUnloaded(placementId);
            placementId = null;
        }
    }
}
