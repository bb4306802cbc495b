// Stand-in for AppLovin's interstitial dialog: it displays the ad it is given, then hides it.
package com.applovin.adview;

import android.util.Log;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

public class AppLovinInterstitialAdDialog {
    private AppLovinAdDisplayListener displayListener;

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        displayListener = listener;
    }

    public void showAndRender(AppLovinAd ad) {
        Log.d("AppLovin", "show interstitial");
        // This stub shows nothing and hides at once; AppLovin's dialog stays up until the user
        // closes it.
        displayListener.adDisplayed(ad);
        displayListener.adHidden(ad);
    }
}
