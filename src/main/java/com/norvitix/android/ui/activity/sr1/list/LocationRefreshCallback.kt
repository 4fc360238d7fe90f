package com.norvitix.android.ui.activity.sr1.list

import unnamed.LocationCallbackBase
import com.norvitix.android.location.NorviTixLocation
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import unnamed.GpsPermissionCallback

/**
 * Refreshes the fragment's location bar once GPS and location permission are available.
 */
class LocationRefreshCallback(
    activity: NorviTixSuperActivity?,
    private val fragment: Sr1FilterBarBaseFragment
) : LocationCallbackBase(activity) {
    
    /**
     * latestLocation is ignored; only the refresh is triggered, whatever location came back.
     */
    override fun onGpsAndPermissionSuccess(latestLocation: NorviTixLocation?) {
        fragment.refreshLocationBar()
    }
}
