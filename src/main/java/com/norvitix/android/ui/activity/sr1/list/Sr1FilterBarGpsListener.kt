/*
 * Location callback tied to an activity that refreshes the fragment's location bar whenever its
 * GPS-and-permission success hook fires.
 */
package com.norvitix.android.ui.activity.sr1.list

import unnamed.LocationCallbackBase
import com.norvitix.android.location.NorviTixLocation
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import unnamed.GpsPermissionCallback

class Sr1FilterBarGpsListener(
    activity: NorviTixSuperActivity,
    private val fragment: Sr1FilterBarBaseFragment
) : LocationCallbackBase(activity) {

    override fun onGpsAndPermissionSuccess(latestLocation: NorviTixLocation) {
        fragment.refreshLocationBar()
    }

}
