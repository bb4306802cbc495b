// Stand-in for AppLovin's video playback listener; nothing here listens to playback.
package com.applovin.sdk;

public interface AppLovinAdVideoPlaybackListener {
}
