// Stand-in for Google Play services' GoogleApiAvailability (play-services-base, not in the build).
// Play services is absent here: every check answers SERVICE_MISSING, so callers take their
// fallback paths.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SERVICE_MISSING;
    }
}
