// Stand-in for Google Play services' Credentials entry point (play-services-auth, not served): the
// clients it hands out refuse every call (see CredentialsClient).
package com.google.android.gms.auth.api.credentials;

import android.app.Activity;
import android.content.Context;

public final class Credentials {
    private Credentials() {
    }

    public static CredentialsClient getClient(Activity activity) {
        return new CredentialsClient();
    }

    public static CredentialsClient getClient(Activity activity, CredentialsOptions options) {
        return new CredentialsClient();
    }

    public static CredentialsClient getClient(Context context) {
        return new CredentialsClient();
    }
}
