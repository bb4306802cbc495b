// Stand-in for Facebook's app events logger: each event goes to the log with its value.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class AppEventsLogger {

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    /**
     * The parameters are ignored here, unlike Facebook's logger, which records them.
     */
    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
        Log.d("Facebook", "event " + eventName + " " + valueToSum);
    }
}
