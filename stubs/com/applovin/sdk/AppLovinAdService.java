// Stand-in for AppLovin's ad service: a load answers later on the main looper with a filled ad.
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AppLovinAdService {

    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        Log.d("AppLovin", "load " + size.label);
        // This stub always succeeds after 100 ms and never calls failedToReceiveAd; AppLovin's
        // loads can fail.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (listener != null) {
                listener.adReceived(new AppLovinAd());
            }
        }, 100);
    }
}
