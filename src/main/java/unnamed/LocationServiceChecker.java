package unnamed;

import android.content.Context;

import com.norvitix.android.util.DeviceUtil;

/**
 * Whether the device location can be used for "nearby" lists (TakeawayListFragment): the app holds
 * a location permission and a location provider is switched on.
 */
public final class LocationServiceChecker {
    public static final LocationServiceChecker INSTANCE = new LocationServiceChecker();

    private LocationServiceChecker() {
    }

    public boolean isLocationAvailable(Context context) {
        return DeviceUtil.hasLocationPermission(context) && DeviceUtil.isLocationEnabled(context);
    }
}
