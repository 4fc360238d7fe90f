package com.norvitix.android.ui.activity.sr2.enlarge

import android.app.Application
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.services.HomeChartService
import com.norvitix.android.network.services.module.RetrofitModule
import kotlinx.coroutines.delay
import retrofit2.Response

/**
 * Calls the POI-detail endpoint after a short delay; returns null on
 * null-Retrofit / null-response / non-successful body. A failed response
 * emits its HTTP code to `mutableErrorCode`.
 */
internal suspend fun ImageFragmentViewModel.fetchPoiDetail(): PoiModel? {
    // A null service skips the call and the error emission below, so the result is plain null.
    val service = RetrofitModule().createApiService(getApplication<Application>(), HomeChartService::class.java)
    delay(500)
    val response: Response<PoiModel>? =
        service?.getExplorePoiService(poiId!!)
    // Retrofit counts only 2xx responses as successful, and body() can still be null.
    if (response?.isSuccessful == true) {
        return response.body()
    }
    // An error code is emitted only when a response arrived.
    response?.let { errorEvents.emit(it.code()) }
    return null
}
