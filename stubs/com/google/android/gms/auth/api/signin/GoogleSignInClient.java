// Stand-in for Google Play services' GoogleSignInClient (play-services-auth, a sign-in service no
// registry serves). There is no Google account here: silent sign-in fails with SIGN_IN_REQUIRED,
// the sign-in screen is the standard sign-in intent, and sign-out always succeeds.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    static final int SIGN_IN_REQUIRED = 4;

    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public Task<GoogleSignInAccount> silentSignIn() {
        return Tasks.forException(new ApiException(new Status(SIGN_IN_REQUIRED)));
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
