// Stand-in for ironSource's integration check: it logs that the integration was checked.
package com.ironsource.mediationsdk.integration;

import android.app.Activity;
import android.util.Log;

public class IntegrationHelper {

    public static void validateIntegration(Activity activity) {
        Log.d("IronSource", "integration checked for " + activity.getPackageName());
    }
}
