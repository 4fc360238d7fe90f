/*
 * Asks FoodpandaManager for addresses near latLng, reading indexes 0 and 1, and delivers results
 * to an AddressesByGeoHandler built from this fragment and callRequest.
 */
package com.norvitix.android.ui.activity.sr1.list

import com.norvitix.android.network.manager.FoodpandaManager
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal suspend fun Sr1FilterBarBaseFragment.requestAddressesByGeo(
    latLng: DoubleArray,
    callRequest: Boolean,
) {
    suspendCoroutine<Unit> {
        FoodpandaManager.getInstance().getAddressesByGeo(
            foodpandaContext,
            latLng[0],
            latLng[1],
            Sr1FilterBarBaseFragment.AddressesByGeoHandler(this, callRequest),
            Sr1FilterBarBaseFragment::class.java.name
        )
        // Resumes at once, before any result reaches the handler.
        it.resume(Unit)
    }
}
