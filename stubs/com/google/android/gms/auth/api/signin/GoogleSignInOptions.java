// Stand-in for Google Play services' GoogleSignInOptions (play-services-auth, a sign-in service no
// registry serves): the requested scopes only, as the app's Google login builds them.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    private final boolean requestEmail;
    private final String serverClientId;

    GoogleSignInOptions(boolean requestEmail, String serverClientId) {
        this.requestEmail = requestEmail;
        this.serverClientId = serverClientId;
    }

    public boolean isEmailRequested() {
        return requestEmail;
    }

    public String getServerClientId() {
        return serverClientId;
    }

    public static final class Builder {
        private boolean requestEmail;
        private String serverClientId;

        public Builder requestEmail() {
            requestEmail = true;
            return this;
        }

        public Builder requestIdToken(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(requestEmail, serverClientId);
        }
    }
}
