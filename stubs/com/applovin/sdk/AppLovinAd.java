// Stand-in for one AppLovin ad, filled by the ad service.
package com.applovin.sdk;

public class AppLovinAd {
    AppLovinAd() {
    }
}
