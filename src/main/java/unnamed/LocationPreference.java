package unnamed;

import android.content.Context;

/**
 * Whether the SR1 list has to pass the GPS and permission check before it loads: only when GPS
 * is available (the check then fetches a fresh position), as the other screens that call
 * GpsOpener.fetchGps decide it.
 */
public class LocationPreference {

    private final Context context;

    private LocationPreference(Context context) {
        this.context = context;
    }

    public static LocationPreference from(Context context) {
        return new LocationPreference(context);
    }

    public boolean isLocationRequired() {
        return GoogleGpsManager.getInstance(context).isGpsAvailable();
    }
}
