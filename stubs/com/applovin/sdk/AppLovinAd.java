// Stand-in for one AppLovin ad, filled by the ad service.
package com.applovin.sdk;

public class AppLovinAd {
    final AppLovinAdSize size;

    AppLovinAd(AppLovinAdSize size) {
        this.size = size;
    }

    @Override
    public String toString() {
        return "ad " + size.label;
    }
}
