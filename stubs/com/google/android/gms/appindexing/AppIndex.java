// Stand-in for Google App Indexing (play-services-appindexing, not served). Play services is absent
// here: start/end index nothing and answer with a failed status (SERVICE_MISSING).
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

public final class AppIndex {
    public static final Api<Object> API = new Api<>("AppIndex.API");
    public static final AppIndexApi AppIndexApi = new AppIndexApi();

    private AppIndex() {
    }

    public static final class AppIndexApi {
        public Status start(GoogleApiClient client, Action action) {
            return new Status(ConnectionResult.SERVICE_MISSING);
        }

        public Status end(GoogleApiClient client, Action action) {
            return new Status(ConnectionResult.SERVICE_MISSING);
        }
    }
}
