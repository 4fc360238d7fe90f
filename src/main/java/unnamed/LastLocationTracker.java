/*
 * Caches the device's newest last-known location in a process-wide instance. update returns early
 * when the app holds neither location permission. Otherwise it scans the enabled providers and
 * stores the newest fix, which getLastLocation hands back. getLocationMode reads the system's
 * location mode setting.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * The device's last known location for the SDK's device data (latitude/longitude attributes):
 * update() reads the freshest last-known fix of the enabled providers when a location permission
 * is granted.
 */
final class LastLocationTracker {
    private static final LastLocationTracker INSTANCE = new LastLocationTracker();
    /**
     * volatile so that a location written by update on one thread is seen by getLastLocation on
     * another. It stays null until an update finds a fix.
     */
    private volatile Location lastLocation;

    static LastLocationTracker getInstance() {
        return INSTANCE;
    }

    @SuppressLint("MissingPermission")
    void update(Context context) {
        // Either permission is enough. Without both, the previous value is kept.
        if (context.checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        // Only enabled providers are asked, and the newest fix by time wins. Example: a gps fix at
        // time 100 and a network fix at time 200 leave the network fix.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        // Replaced even when no provider has a fix, in which case the cached location becomes
        // null.
        lastLocation = best;
    }

    Location getLastLocation() {
        return lastLocation;
    }

    /** Settings.Secure.LOCATION_MODE (before API 28). */
    static Integer getLocationMode(Context context) throws Settings.SettingNotFoundException {
        // Throws SettingNotFoundException when the setting is absent, and the caller must handle
        // it.
        return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
    }
}
