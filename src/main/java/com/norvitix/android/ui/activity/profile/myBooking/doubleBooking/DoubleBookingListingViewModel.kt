/*
 * Loads the double-booking listing for bookingId and regionId through Retrofit in a main-thread
 * coroutine. It exposes loading, status, count and adapter state as LiveData. On a successful
 * response, updateBookings builds a MultiTypeAdapter of DoubleBookingItem rows wired to the
 * constructor's listeners. status is null while loading, 1 after an exception, 2 for an empty
 * list, and otherwise holds the failing HTTP code. reset clears the state and fetches again, and
 * onCleared cancels the request.
 */
package com.norvitix.android.ui.activity.profile.myBooking.doubleBooking

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.norvitix.android.network.models.DoubleBookingListingResponse
import com.norvitix.android.network.services.BookingService
import com.norvitix.android.network.services.module.RetrofitModule
import com.belritec.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Response
import unnamed.DoubleBookingItem
import unnamed.MultiTypeAdapter

class DoubleBookingListingViewModel(
    application: Application,
    val bookingId: String,
    val regionId: Int,
    private val cancelBookingListener: View.OnClickListener,
    private val editBookingListener: View.OnClickListener,
    val closePageClickListener: View.OnClickListener,
    private val callRestaurantClickListener: View.OnClickListener
) :
    AndroidViewModel(application) {

    val adapter: MutableLiveData<MultiTypeAdapter?> = MutableLiveData()
    val listingResponse: MutableLiveData<DoubleBookingListingResponse?> = MutableLiveData()
    val loading: MutableLiveData<Boolean> = MutableLiveData(false)
    val status: MutableLiveData<Int?> = MutableLiveData()
    var bookingCount = MutableLiveData(0)
    /**
     * Tracks the single in-flight request so a new fetch or onCleared can cancel it.
     */
    private var fetchJob: Job? = null

    fun fetchData() {
        fetchJob?.cancel()
        // The scope is created here rather than tied to the ViewModel, so fetchJob is the only
        // handle for cancelling it. LiveData values are set directly because the work runs on
        // Main.
        fetchJob = CoroutineScope(Dispatchers.Main).launch {
            loading.value = true
            // Clears any earlier error so it does not linger while the new request loads.
            status.value = null
            var rs: Response<DoubleBookingListingResponse>? = null
            try {
                rs = RetrofitModule()
                    .createApiService(
                        getApplication<Application>().applicationContext,
                        BookingService::class.java
                    )
                    ?.getDoubleBookingListing(bookingId, regionId)
            } catch (e: Exception) {
                loading.value = false
                // 1: request failed with an exception
                status.value = 1
            }
            // rs is still null after an exception, so this block is skipped and status stays 1.
            rs?.run {
                loading.value = false
                if (isSuccessful) {
                    // A successful response with no body stores null, and updateBookings then
                    // changes nothing.
                    listingResponse.value = body()
                    updateBookings()
                } else {
                    Log.d("fetchData failed: ${this.code()}")
                    // For example, a 404 sets status to 404. Real HTTP codes start at 100, so they
                    // never clash with 1 or 2.
                    status.value = this.code()
                }
            }
        }
    }

    /**
     * Rebuilds the list from the current listingResponse. It does nothing when the response or its
     * bookings list is null.
     */
    fun updateBookings() {
        listingResponse.value?.bookings?.run {
            // The count is set before the empty check, so an empty list gives a count of 0
            // together with status 2.
            bookingCount.value = size
            if (isEmpty()) {
                // 2: no bookings to show
                status.value = 2
            } else {
                // A fresh adapter replaces the old one each time. For example, three bookings give
                // three items in response order.
                adapter.value = MultiTypeAdapter().apply {
                    forEach {
                        addItem(
                            DoubleBookingItem(
                                it,
                                cancelBookingListener,
                                editBookingListener,
                                callRestaurantClickListener
                            )
                        )
                    }
                }
                adapter.value?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Clearing first keeps the stale list and count off screen until the refetch, which also
     * cancels any earlier request.
     */
    fun reset() {
        listingResponse.value = null
        adapter.value = null
        bookingCount.value = 0
        fetchData()
    }

    public override fun onCleared() {
        super.onCleared()
        listingResponse.value = null
        adapter.value = null
        // Cancelling stops a late response from writing into a cleared model.
        fetchJob?.cancel()
        fetchJob = null
    }
}
