// Stand-in for Google sign-in: the signed-in account is kept in the app's preferences, so nobody
// is signed in on a fresh install.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class GoogleSignIn {
    /** Where the sign-in screen's result is kept: the preferences of the app that asked for it. */
    static SharedPreferences storage;

    static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("google_sign_in", Context.MODE_PRIVATE);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        String name = preferences(context).getString("account", null);
        return name == null ? null : new GoogleSignInAccount(name);
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        storage = preferences(activity);
        return new GoogleSignInClient(activity);
    }
}
