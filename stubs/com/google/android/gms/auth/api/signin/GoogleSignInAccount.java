// Stand-in for Google Play services' GoogleSignInAccount (play-services-auth, not served). The
// stand-in sign-in never signs anyone in, so no account is ever handed out.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String id;
    private final String idToken;

    GoogleSignInAccount(String id, String idToken) {
        this.id = id;
        this.idToken = idToken;
    }

    public String getId() {
        return id;
    }

    public String getIdToken() {
        return idToken;
    }
}
