// Stand-in for Google Play services' fused location (play-services-location, not served).
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
