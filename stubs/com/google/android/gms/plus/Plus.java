// Stand-in for Google+ sign-in (play-services-plus, not served). Play services is absent here: the
// client never connects, so no account is signed in (null).
package com.google.android.gms.plus;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class Plus {
    public static final Api<Object> API = new Api<>("Plus.API");
    public static final Account AccountApi = new Account();

    private Plus() {
    }

    public static final class Account {
        public String getAccountName(GoogleApiClient client) {
            return null;
        }
    }
}
