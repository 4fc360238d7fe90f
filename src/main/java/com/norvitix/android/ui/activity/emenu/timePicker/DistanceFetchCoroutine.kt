/*
 * Fetches the distance to a point of interest and writes the outcome into S2OTimePickerViewModel's
 * LiveData. run reads regionId and cacheId, passes a ResponseHandler to
 * RestaurantManager.getPoiDistance, and suspends until that handler resumes it from onSuccess or
 * onFailure. Both callbacks clear isFetching, which requestLocation set before starting run.
 */
package com.norvitix.android.ui.activity.emenu.timePicker

import android.content.Context
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.PoiDistanceModel
import com.norvitix.android.network.manager.RestaurantManager
import kotlinx.coroutines.CoroutineScope
import unnamed.CountFormatter
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Requests the walking distance to the poi (regionId, cacheId = poi id) and publishes the outcome through model.
 */
class DistanceFetchCoroutine(private val model: S2OTimePickerViewModel, private val context: Context) {
    suspend fun run(scope: CoroutineScope) {
        val location = model.regionId.value ?: 0;
        val poi = model.cacheId.value ?: 0
        // suspendCoroutine allows only one resume, so a second callback for the same request would
        // throw IllegalStateException.
        suspendCoroutine<PoiDistanceModel?> { continuation ->
            RestaurantManager.getInstance().getPoiDistance(
                location,
                poi,
                CountFormatter.dispatch(
                    arrayOf<Any?>(context),
                    1562908703,
                    -1562908700,
                    System.currentTimeMillis().toInt()
                ) as String?,
                ResponseHandler(model, continuation),
                scope
            )
        }
    }

    private class ResponseHandler(
        private val model: S2OTimePickerViewModel,
        private val continuation: Continuation<PoiDistanceModel?>,
    ) : IResponseHandler<PoiDistanceModel> {
        override fun onFailure(
            p0: Int,
            p1: Int,
            p2: Exception?,
            p3: PoiDistanceModel?,
        ) {
            val distance = p3;
            model.isFetching.value = false;
            // poiDistanceModel is not touched on failure, so observers keep whatever distance the
            // last successful request set.
            model.showLocationMessage.value = true

            continuation.resume(distance);
        }

        override fun onSuccess(
            p0: Int,
            p1: Int,
            p2: ByteArray?,
            p3: PoiDistanceModel?,
        ) {
            val distance = p3;
            val address = distance?.displayAddress;
            if (address != null) {
                // Changes the PoiModel held in poiModel without reassigning it, so observers of
                // poiModel are not notified; displayAddress is the field that carries the new
                // address.
                model.poiModel.value?.displayAddress = address

                model.displayAddress.value = address;
            }
            model.locationUnavailable.value = false;
            model.gpsDisabled.value = false;

            model.isFetching.value = false;
            model.locationRefreshed.value = true;
            // Assigned even when distance is null, which clears any earlier distance.
            model.poiDistanceModel.value = distance;
            continuation.resume(distance);
        }
    }
}
