// Stand-in for App Indexing's AppIndexApi (play-services-appindexing, not served; a top-level type
// there, read through the AppIndex.AppIndexApi field). Play services is absent here: start/end index
// nothing and answer with a failed status (SERVICE_MISSING).
package com.google.android.gms.appindexing;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

public class AppIndexApi {
    public Status start(GoogleApiClient client, Action action) {
        return new Status(ConnectionResult.SERVICE_MISSING);
    }

    public Status end(GoogleApiClient client, Action action) {
        return new Status(ConnectionResult.SERVICE_MISSING);
    }
}
