/*
 * Fetches booking availability and publishes the result and a loading flag as one-shot events.
 * Each loadAvailability call cancels the previous request, clears the result, sets loading, runs
 * the call on the IO dispatcher and posts the parsed model or null. onCleared cancels the request
 * because the coroutine runs in its own Main scope, not one tied to the view model.
 */
package com.norvitix.android.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.google.gson.Gson
import com.norvitix.android.network.models.BookingAvailabilityModel
import com.norvitix.android.network.services.BookingService
import com.norvitix.android.network.services.module.RetrofitModule
import com.norvitix.android.ui.activity.profile.mypoint.SingleLiveEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BookingTransitionViewModel(
    app: Application
) : AndroidViewModel(app) {

    private var job: Job? = null
    val getAppContext: Application = app
    val loading = SingleLiveEvent<Boolean>()
    val availability = SingleLiveEvent<BookingAvailabilityModel>()

    init {
        loading.postValue(false)
        availability.postValue(null)
    }

    fun loadAvailability(
        partySize: Int?,
        date: String?,
        time: String?,
        restaurantId: Int?,
        campaignId: Int?,
        childCount: Int?
    ) {
        // Cancelling first means only the latest request can post a result.
        job?.cancel()
        job = CoroutineScope(Dispatchers.Main).launch {
            availability.postValue(null)
            loading.postValue(true)
            try {
                val response = withContext(Dispatchers.IO) {
                    val bookingService = RetrofitModule().createApiService(getAppContext, BookingService::class.java)
                    // When childCount is above zero, partySize is sent again as the sixth argument
                    // and childCount as the seventh, otherwise both go as null. A null service
                    // gives a null response, which posts null.
                    bookingService?.getBookingAvailability(
                        partySize, date, time, restaurantId, campaignId,
                        if (childCount != null && childCount > 0) partySize else null,
                        if (childCount != null && childCount > 0) childCount else null
                    )
                }
                availability.postValue(
                    when (response?.code()) {
                        // A 417 response carries the availability model in its error body
                        417 -> Gson().fromJson(response?.errorBody()?.charStream(), BookingAvailabilityModel::class.java)
                        else -> response?.body()
                    }
                )
            } catch (e: Exception) {
                // Cancellation is rethrown so a superseded request posts nothing and skips
                // resetting loading, leaving the newer request's state in place.
                if (e is CancellationException) throw e
                availability.postValue(null)
            }
            loading.postValue(false)
        }
    }

    override fun onCleared() {
        super.onCleared()
        availability.postValue(null)
        loading.postValue(false)
        job?.cancel()
        job = null
    }
}
