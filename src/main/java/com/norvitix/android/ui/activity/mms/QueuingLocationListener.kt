/*
 * Turns the outcome of a GPS and location-permission request into a queuing status request for one
 * POI. With a location it passes that location's latitude and longitude; with no location or a
 * failed permission request it passes null for both. The loading and GPS-failure callbacks only
 * delegate to the interface defaults.
 */
package com.norvitix.android.ui.activity.mms

import com.norvitix.android.location.NorviTixLocation
import com.norvitix.android.network.models.PoiModel

import unnamed.GpsPermissionCallback

class QueuingLocationListener(
    private val poi: PoiModel,
    private val activity: MmsActivity
) : GpsPermissionCallback {
    override fun onGpsAndPermissionSuccess(norviTixLocation: NorviTixLocation?) {
        var latitude: Double? = null
        var longitude: Double? = null
        if (norviTixLocation != null) {
            latitude = norviTixLocation.latitude
            longitude = norviTixLocation.longitude
        }
        MmsActivity.requestQueuingStatus(
            MmsActivity.queuingRequestCode,
            poi, activity, latitude, longitude
        )
    }

    override fun onPermissionRequestFailed() {
        MmsActivity.requestQueuingStatus(
            MmsActivity.queuingRequestCode,
            poi, activity, null, null
        )
    }

    override fun onLoadingShowing() {
        super.onLoadingShowing()
    }

    override fun onLoadingDissmiss() {
        super.onLoadingDissmiss()
    }

    override fun onEnableGpsFailed() {
        super.onEnableGpsFailed()
    }
}
