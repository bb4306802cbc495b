// Stand-in for Unity Services: initialising only records the game id in the log.
package com.unity3d.services;

import android.app.Activity;
import android.util.Log;

public class UnityServices {
    /**
     * No values here, unlike Unity's enum.
     */
    public enum UnityServicesError {
    }

    public static void initialize(Activity activity, String gameId, IUnityServicesListener listener, boolean testMode) {
        Log.d("Unity", "services initialize " + gameId + " test " + testMode);
    }
}
