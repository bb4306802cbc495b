// Stand-in for AppLovin's SDK settings; the defaults are used.
package com.applovin.sdk;

public class AppLovinSdkSettings {
}
