/*
 * Fetches the upcoming bookings for a deep link's point of interest and exposes them, with error
 * state, as LiveData for data binding. A tap on a booking first updates the deep link's payment
 * session and only then hands the booking to the click listener. `fetchBookings`,
 * `onClickBookingItem` and `navigateToDetail` share `loadingJob`, so a new request or navigation
 * is ignored while an earlier job is still running. Results go into `bookingList`, `statusCode`
 * and `exception`; `hasError` and `hasBookings` are derived from them, and `bindBookings` pushes
 * the list into a RecyclerView.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingrecord

import android.app.Application
import android.widget.Toast

import androidx.databinding.BindingAdapter
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.models.ApiErrorModel
import com.norvitix.android.network.models.BookingModel
import com.norvitix.android.network.models.DeepLinkModel
import com.norvitix.android.network.models.OrderType
import com.norvitix.android.network.models.UpdateORPaymentSessionRequest
import com.norvitix.android.network.services.ORPaymentService
import com.norvitix.android.network.services.module.RetrofitModule
import com.belritec.util.Log

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.BookingItemClickListener
import unnamed.BookingRecordAdapter
import unnamed.combine

/**
 * The listener runs only after a successful session update, `onNavigate` is reached only through
 * `navigateToDetail`, and `onServiceError` runs when the service call yields no response at all.
 */
class BookingRecordLayerViewModel(
    application: Application,
    private val onBookingItemClick: BookingItemClickListener,
    private val onNavigate: (DeepLinkModel) -> Unit,
    val onServiceError: () -> Unit
) : AndroidViewModel(application) {

    companion object {
        /**
         * Reuses an existing `BookingRecordAdapter` by passing it only the new list, so the deep
         * link and listener it was built with are kept; a new adapter is built when the view has
         * none or has another adapter type.
         */
        @BindingAdapter(value = ["deepLinkModel", "bookingList", "onBookingItemClick"], requireAll = true)
        @JvmStatic
        fun bindBookings(
            recyclerView: RecyclerView,
            deepLinkModel: DeepLinkModel?,
            bookings: ArrayList<BookingModel>?,
            onBookingItemClick: BookingItemClickListener
        ) {
            val adapter = recyclerView.adapter as? BookingRecordAdapter
            if (deepLinkModel != null && bookings != null) {
                adapter?.updateItems(bookings)
                    ?: run {
                        recyclerView.adapter =
                            BookingRecordAdapter(deepLinkModel, bookings, onBookingItemClick)
                    }
            } else {
                Log.w("deepLinkModel or bookings null")
                // Clearing the adapter keeps stale rows from staying on screen when either input
                // is missing.
                recyclerView.adapter = null
            }
        }
    }

    /**
     * Defined loading job to prevent duplicate execution on load
     */
    val loadingJob: MutableLiveData<Job> = MutableLiveData()

    /**
     * Deep link used to fetch bookings.
     */
    val currentDeepLink: MutableLiveData<DeepLinkModel> = MutableLiveData()

    /**
     * Bookings returned by the last fetch.
     */
    val bookingList: MutableLiveData<ArrayList<BookingModel>> = MutableLiveData()

    /**
     * Show error message if not null.
     */
    val statusCode: MutableLiveData<Int> = MutableLiveData()

    /**
     * Show error message if not null.
     */
    val exception: MutableLiveData<Exception> = MutableLiveData()

    /**
     * Both sources are reset to null on the success paths, so this turns false again after a good
     * fetch.
     */
    val hasError: LiveData<Boolean> = combine(statusCode, exception) { status, exception ->
        status != null || exception != null
    }

    /**
     * Whether the last fetch returned any bookings.
     */
    val mutableHasBookings: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * A null list maps to false because `null == true` is false.
     */
    val hasBookings: LiveData<Boolean> = bookingList.map {
        it?.isNotEmpty() == true
    }

    /**
     * Does nothing until `currentDeepLink` has been set.
     */
    fun fetchBookings() {
        currentDeepLink.value?.let {
            fetchBookings(it)
        }
    }

    /**
     * Behaves the same as `fetchBookings()`; the `?: return` adds no other effect.
     */
    fun retryFetch() {
        currentDeepLink.value?.let {
            fetchBookings(it)
        } ?: return
    }

    fun fetchBookings(deepLink: DeepLinkModel) {
        // Checking and replacing `loadingJob` under one lock stops two callers from both seeing no
        // running job. `MutableLiveData.value` may only be set on the main thread, so callers must
        // be on it.
        synchronized(this) {
            loadingJob.value?.let {
                if (!it.isCompleted) {
                    Log.d("Some task is loading")
                    return
                }
            }
            // The job runs on the main dispatcher so every LiveData write happens there; only the
            // network call moves to IO. The scope is not lifecycle-bound, which is why `onCleared`
            // cancels it.
            loadingJob.value = CoroutineScope(Dispatchers.Main).launch {
                try {
                    val context = getApplication<NorviTixApplication>()
                    withContext(Dispatchers.IO) {
                        // A missing poi makes the IO block return null, which leads to the
                        // `onServiceError` branch.
                        val poi = deepLink.poi ?: run {
                            Log.e("Error on decode QR payment. null poi!")
                            return@withContext null
                        }
                        RetrofitModule()
                            .createApiService(context, ORPaymentService::class.java)
                            ?.getUpComingService(poi.poiId, poi.regionId)
                    }?.let { response ->
                        response.takeIf { it.isSuccessful }?.body()?.bookings?.let {
                            // With no bookings the screen goes straight to detail, and
                            // `bookingList` keeps its previous value.
                            if (it.size == 0) {
                                // The guard in `navigateToDetail` would see this still-running job
                                // as incomplete and skip navigation, so the job is cleared first.
                                loadingJob.value = null
                                navigateToDetail(deepLink)
                            } else {
                                exception.value = null
                                statusCode.value = null
                                bookingList.value = it
                            }
                            mutableHasBookings.value = it.isNotEmpty()
                        } ?: kotlin.run {
                            exception.value = null
                            // Only codes of 400 and up are kept: 404/100 is 4 and is stored, while
                            // 200 gives 2 and so null. A successful reply with no bookings
                            // therefore shows neither an error nor a list.
                            statusCode.value =
                                response.takeIf { it.code() / 100 > 3 }?.code()
                            bookingList.value = null
                        }
                    } ?: kotlin.run {
                        Log.e("Error on call ORPaymentService")
                        onServiceError()
                    }
                } catch (exception: Exception) {
                    // Exceptions thrown in the IO block reach this point, and are shown through
                    // `exception` with `statusCode` cleared.
                    Log.e("Error on get update", exception)
                    statusCode.value = null
                    this@BookingRecordLayerViewModel.exception.value = exception
                    bookingList.value = null
                }
                // Runs on every path of the try, so the next request is allowed once this one
                // ends.
                loadingJob.value = null
            }
        }
    }

    fun onClickBookingItem(deepLink: DeepLinkModel, booking: BookingModel) {
        synchronized(this) {
            Log.d("onClickBookingItem: ${booking.bookingId}")
            loadingJob.value?.let {
                if (!it.isCompleted) {
                    Log.d("Some task is loading")
                    return
                }
            }
            loadingJob.value = CoroutineScope(Dispatchers.Main).launch {
                try {
                    val context = getApplication<NorviTixApplication>()
                    // Leaving here skips the reset at the end, but the job then counts as
                    // completed, so later calls still pass the guard.
                    val paymentSessionId = deepLink.paymentSessionId ?: return@launch
                    withContext(Dispatchers.IO) {
                        RetrofitModule()
                            .createApiService(context, ORPaymentService::class.java)
                            ?.updatePaymentSession(
                                paymentSessionId,
                                UpdateORPaymentSessionRequest(OrderType.Booking, booking.bookingId)
                            )
                    }?.let { response ->
                        if (response.isSuccessful) {
                            Log.d("Done update payment session")
                            onBookingItemClick.onBookingItemClick(deepLink, booking)
                        } else {
                            var errorHandled = false
                            // For a 417 the error body is read as an `ApiErrorModel` and shown as
                            // a toast. Any unknown reason code falls back to the generic message.
                            // When the body is missing or fails to parse, `runCatching` yields
                            // null and no toast is shown.
                            if (response.code() == 417) {
                                response.errorBody()
                                    ?.charStream()
                                    ?.let {
                                        runCatching {
                                            Gson().fromJson(it, ApiErrorModel::class.java)
                                        }.getOrNull()
                                    }
                                    ?.let {
                                        Toast.makeText(context, when (it.reasonCode) {
                                            40001 -> R.string.payment_scan_error_417_40001
                                            40002 -> R.string.payment_scan_error_417_40002
                                            40003 -> R.string.payment_scan_error_417_40003
                                            else -> R.string.alert_please_try_again_later
                                        }, Toast.LENGTH_LONG).show()
                                        errorHandled = true
                                    }
                            }
                            // An unhandled 417 is stored, because 417/100 is 4.
                            if (!errorHandled) {
                                exception.value = null
                                statusCode.value =
                                    response.takeIf { it.code() / 100 > 3 }?.code()
                            }
                        }
                    } ?: kotlin.run {
                        Log.e("Error on call ORPaymentService")
                        onServiceError()
                    }
                } catch (exception: Exception) {
                    Log.e("Error on call updatePaymentSession", exception)
                    statusCode.value = null
                    this@BookingRecordLayerViewModel.exception.value = exception
                }
                loadingJob.value = null
            }
        }
    }

    override fun onCleared() {
        // Stops a pending request so it can't write to LiveData after the ViewModel is gone.
        loadingJob.value?.cancel()
        super.onCleared()
    }

    fun navigateToDetail(deepLink: DeepLinkModel) {
        // Navigation is dropped rather than queued while a fetch or session update is running.
        synchronized(this) {
            loadingJob.value?.let {
                if (!it.isCompleted) {
                    Log.d("Some task is loading")
                    return
                }
            }
            onNavigate(deepLink)
        }
    }

}
