/*
 * Drives a screen that shows a booking's seat-count appeal and lets the user dismiss it.
 * loadBookingAppeal fetches the booking through BookingService on the IO dispatcher. It stores the
 * result in bookingLiveData and then calls updateBookingDisplay, which derives the thumbnail,
 * place name, seat texts and date-time text from that stored value. dismissBookingAppeal sends the
 * dismissal for the same bookingId, together with regionId. Both requests share loadingLiveData
 * and report failures as integer codes in their own error LiveData, while the three click
 * listeners are only held and exposed.
 */
package com.norvitix.android.ui.activity.profile.myBooking.bookingAlert

import android.app.Application
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norvitix.android.R
import com.norvitix.android.network.models.BookingModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.services.BookingService
import com.norvitix.android.network.services.module.RetrofitModule
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import unnamed.UiUtil

/**
 * regionId is sent only with the dismissal, while bookingId is used by both requests.
 */
class BookingSeatCountConfirmationViewModel(
    application: Application,
    private val regionId: Int,
    private var bookingId: String,
    val confirmClickListener: View.OnClickListener,
    val editClickListener: View.OnClickListener,
    val closePageClickListener: View.OnClickListener
) : AndroidViewModel(application) {

    companion object {
        const val MAX_SEAT_COUNT = 8
    }

    /**
     * Holds the last successfully loaded booking, and every update method reads from it, so it
     * must be set before updateBookingDisplay runs.
     */
    val bookingLiveData = MutableLiveData<BookingModel>()
    val thumbnailLiveData = MutableLiveData<String>()
    val poiNameLiveData = MutableLiveData<String>()
    val amendedSeatTextLiveData = MutableLiveData<String>()
    val bookingSeatTextLiveData = MutableLiveData<String>()
    val dateTimeLiveData = MutableLiveData<String>()
    val loadingLiveData = MutableLiveData(false)
    // binding_10 (ivFirst) shows while the booking loads; the booking and button layouts stay invisible until then.
    val visible: MutableLiveData<Boolean> get() = loadingLiveData
    /**
     * Load failures are reported as -1 when the request threw or no service could be built, 1 when
     * the response succeeded with an empty body, and otherwise the HTTP status code.
     */
    val loadErrorCodeLiveData = MutableLiveData<Int>()
    val dismissErrorCodeLiveData = MutableLiveData<Int>()
    /**
     * Becomes true only after the server accepts the dismissal.
     */
    val dismissedLiveData = MutableLiveData(false)

    fun loadBookingAppeal() {
        viewModelScope.launch {
            loadingLiveData.value = true
            var response: Response<BookingModel>? = null
            try {
                // A null service throws inside this block, so it reaches the catch below just like
                // a network error.
                response = withContext(Dispatchers.IO + CoroutineName(this.javaClass.name)) {
                    val context = getApplication<Application>().applicationContext
                    val bookingService = RetrofitModule().createApiService(context, BookingService::class.java)
                    return@withContext bookingService?.getBookingAppealData(bookingId) ?: throw IllegalStateException("API service unavailable")
                }
            } catch (e: Exception) {
                loadingLiveData.value = false
                // -1 marks a request that failed before a response arrived
                loadErrorCodeLiveData.value = -1
            }
            // response stays null after an exception, so this block runs only when the server
            // answered; a non-2xx status such as 404 is stored as 404.
            if (response != null) {
                loadingLiveData.value = false
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        bookingLiveData.value = response.body()
                        updateBookingDisplay()
                    } else {
                        loadErrorCodeLiveData.value = 1
                    }
                } else {
                    loadErrorCodeLiveData.value = response.code()
                }
            }
        }
    }

    fun dismissBookingAppeal() {
        CoroutineScope(Dispatchers.Main).launch {
            loadingLiveData.value = true
            // Cleared first so a failure code from an earlier attempt is not still shown while
            // this one runs.
            dismissErrorCodeLiveData.value = null
            var response: Response<Any>? = null
            try {
                response = withContext(Dispatchers.IO + CoroutineName(this.javaClass.name)) {
                    val context = getApplication<Application>().applicationContext
                    val bookingService = RetrofitModule().createApiService(context, BookingService::class.java)
                    return@withContext bookingService?.dismissBookingAppeal(
                        bookingId, regionId
                    ) ?: throw IllegalStateException("API service unavailable")
                }
            } catch (e: Exception) {
                loadingLiveData.value = false
                dismissErrorCodeLiveData.value = -1
            }
            if (response != null) {
                loadingLiveData.value = false
                // Dismissal reuses the same code scheme as loading, minus the empty-body case,
                // since the response body is not read.
                if (response.isSuccessful) {
                    dismissedLiveData.value = true
                } else {
                    dismissErrorCodeLiveData.value = response.code()
                }
            }
        }
    }

    fun updateBookingDisplay() {
        // With no booking stored, the place fields keep their old values, but both text updates
        // still run.
        val booking = bookingLiveData.value
        updatePoiInfo(booking?.poi)
        updateSeatCountText()
        updateDateTimeText()
    }

    private fun updateSeatCountText() {
        val application = getApplication<Application>()
        // Counts above 1 use the plural string and anything else the singular one, so 3 takes the
        // seats text and 1 or 0 the seat text; a null count leaves the previous text in place.
        bookingLiveData.value?.appeal?.amendedSeat?.let { amendedSeat ->
            if (amendedSeat > 1) {
                amendedSeatTextLiveData.value = application.applicationContext.getString(
                    R.string.index_upcoming_booking_seats_number,
                    amendedSeat
                )
            } else {
                amendedSeatTextLiveData.value = application.applicationContext.getString(
                    R.string.index_upcoming_booking_seat_number,
                    amendedSeat
                )
            }
        }
        bookingLiveData.value?.appeal?.bookingSeat?.let { bookingSeat ->
            if (bookingSeat > 1) {
                bookingSeatTextLiveData.value = application.applicationContext.getString(
                    R.string.index_upcoming_booking_seats_number,
                    bookingSeat
                )
            } else {
                bookingSeatTextLiveData.value = application.applicationContext.getString(
                    R.string.index_upcoming_booking_seat_number,
                    bookingSeat
                )
            }
        }

    }

    private fun updateDateTimeText() {
        val application = getApplication<Application>()
        val sb = SpannableStringBuilder()
        val bookingDate = bookingLiveData.value?.bookingDate
        if (bookingDate != null) {
            // The date part comes from UiUtil.dispatch, given the context and the booking date,
            // and its result is cast to a nullable String.
            sb.append(UiUtil.dispatch(
                arrayOf(application.applicationContext, bookingDate),
                -1855290407,
                1855290430,
                System.currentTimeMillis().toInt()
            ) as String?)
        }
        val timeSlot = bookingLiveData.value?.timeSlot
        if (timeSlot != null) {
            sb.append(", ").append(timeSlot)
        }
        // With a date and a 19:00 slot, the text ends in ", 19:00"; with neither value, it becomes
        // an empty string.
        dateTimeLiveData.value = sb.toString()
    }

    private fun updatePoiInfo(poiModel: PoiModel?) {
        if (poiModel != null) {
            // The thumbnail is replaced only when both doorPhoto and its urls exist; otherwise the
            // earlier value stays.
            if (poiModel.doorPhoto != null && poiModel.doorPhoto.urls != null) {
                thumbnailLiveData.value = poiModel.doorPhoto.urls?.thumbnail
            }
            // districtName wins over district.name, so name A with districtName B gives "A (B)",
            // and with no district text at all only the name is shown; a null poi changes nothing.
            if (!TextUtils.isEmpty(poiModel.districtName)) {
                poiNameLiveData.value = poiModel.name + " (" + poiModel.districtName + ")"
            } else if (poiModel.district != null && !TextUtils.isEmpty(poiModel.district.name)) {
                poiNameLiveData.value = poiModel.name + " (" + poiModel.district.name + ")"
            } else {
                poiNameLiveData.value = poiModel.name
            }
        }
    }

}
