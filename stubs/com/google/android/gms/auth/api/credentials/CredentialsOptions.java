// Stand-in for Google Play services' CredentialsOptions (play-services-auth, not served).
package com.google.android.gms.auth.api.credentials;

public class CredentialsOptions {
    CredentialsOptions() {
    }

    public static class Builder {
        public Builder forceEnableSaveDialog() {
            return this;
        }

        public CredentialsOptions build() {
            return new CredentialsOptions();
        }
    }
}
