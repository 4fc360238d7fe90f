// Stand-in for Google Play services' CredentialRequest (play-services-auth, not served).
package com.google.android.gms.auth.api.credentials;

public class CredentialRequest {
    CredentialRequest() {
    }

    public static class Builder {
        public Builder setPasswordLoginSupported(boolean supported) {
            return this;
        }

        public CredentialRequest build() {
            return new CredentialRequest();
        }
    }
}
