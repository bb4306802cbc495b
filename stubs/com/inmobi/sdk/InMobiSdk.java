// Stand-in for the InMobi SDK: initialising only records the account and consent in the log.
package com.inmobi.sdk;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class InMobiSdk {

    public static void init(Context context, String accountId, JSONObject consent) {
        Log.d("InMobi", "init " + accountId + " " + consent);
    }

    public static void updateGDPRConsent(JSONObject consent) {
        Log.d("InMobi", "consent " + consent);
    }
}
