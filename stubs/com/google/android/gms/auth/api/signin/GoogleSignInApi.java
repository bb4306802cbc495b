// Stand-in for Google's sign-in API: the sign-in screen's result data names the chosen account
// under "account", or carries the reason of a failure under "error"; a named account is signed in.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        String name = data == null ? null : data.getStringExtra("account");
        if (name == null) {
            return new GoogleSignInResult(null, new Status(data == null ? null : data.getStringExtra("error")));
        }
        GoogleSignIn.storage.edit().putString("account", name).apply();
        return new GoogleSignInResult(new GoogleSignInAccount(name), new Status(null));
    }
}
