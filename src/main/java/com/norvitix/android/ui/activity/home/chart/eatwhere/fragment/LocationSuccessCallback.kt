package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import com.norvitix.android.location.NorviTixLocation
import unnamed.GpsPermissionCallback
import unnamed.GoogleGpsManager

/**
 * Callback for location/permission events during the EatWhere flow.
 * On success, the stored location is passed to the view model as "latitude,longitude".
 */
class LocationSuccessCallback(
    private val fragment: HomeExploreEatWhereFragment,
) : GpsPermissionCallback {
    override fun onPermissionRequestFailed() {
        // no-op
    }

    /**
     * latestLocation is ignored, and the location comes from the gps manager's best (last known) location.
     */
    override fun onGpsAndPermissionSuccess(latestLocation: NorviTixLocation) {
        val appContext = GoogleGpsManager.getInstance(
            fragment.appContext,
        ).getBestLocation()
        val locationString = appContext?.let { "${it.latitude},${it.longitude}" }
        // Latitude 22.3 and longitude 114.1 become "22.3,114.1", and with no stored location
        // nothing is set.
        fragment.eatWhereViewModel.setSearchKeysGeo(locationString ?: return)
    }
}
