// Stand-in for Google Play services' fused location (play-services-location, not served).
// There is no location service behind it: it reports no fix unless a test sets one with
// setMockLocation; updates then deliver that fix once.
package com.google.android.gms.location;

import android.location.Location;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;

public class FusedLocationProviderClient {
    static Location mockLocation;

    public Task<Location> getLastLocation() {
        return Tasks.forResult(mockLocation);
    }

    public Task<Void> setMockLocation(Location location) {
        mockLocation = location;
        return Tasks.forResult(null);
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        Location location = mockLocation;
        callback.onLocationAvailability(new LocationAvailability(location != null));
        if (location != null) {
            callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        return Tasks.forResult(null);
    }
}
