// Stand-in for Google Play services' fused location (play-services-location, not served).
package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;

public class FusedLocationProviderApi {
    public Location getLastLocation(GoogleApiClient client) {
        return FusedLocationProviderClient.mockLocation;
    }

    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
    }

    // No location provider here: no update is ever delivered.
    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener,
            android.os.Looper looper) {
    }
}
