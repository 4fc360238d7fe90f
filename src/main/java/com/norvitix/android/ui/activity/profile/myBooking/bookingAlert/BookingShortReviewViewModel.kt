/*
 * View model for a short booking-review screen: it exposes LiveData fields that a layout binds to,
 * along with click and rating listeners supplied through the constructor. bindBooking fills the
 * name, thumbnail and details fields from the BookingModel. submit then marks the screen busy,
 * clears that state afterwards and signals the page to finish.
 */
package com.norvitix.android.ui.activity.profile.myBooking.bookingAlert

import android.app.Application
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.RatingBar
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.norvitix.android.R
import com.norvitix.android.network.models.BookingModel
import com.norvitix.android.network.models.PoiModel
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.UiUtil

class BookingShortReviewViewModel(
    application: Application,
    private val bookingModel: BookingModel,
    val closePageClickListener: View.OnClickListener,
    val confirmClickListener: View.OnClickListener,
    val addCommentClickListener: View.OnClickListener,
    val ratingBarChangeListener: RatingBar.OnRatingBarChangeListener) : AndroidViewModel(application) {
    val thumbnailUrl = MutableLiveData<String>()
    val poiName = MutableLiveData<String>()
    val bookingDetails = MutableLiveData<String>()
    /**
     * rating starts at 0f, while the other fields hold no value until something sets them.
     */
    val rating = MutableLiveData(0f)
    val ratingLabel = MutableLiveData<String>()
    val separatorState = MutableLiveData<Boolean>()
    val submitting = MutableLiveData<Boolean>()
    val ratingError = MutableLiveData<Boolean>()
    val comment = MutableLiveData<String?>()
    val finishEvent = MutableLiveData<Boolean>()

    /**
     * Observers of poiName, thumbnailUrl and bookingDetails see nothing until this is called.
     */
    fun bindBooking() {
        bindPoi(bookingModel.poi)
        bindDetails()
    }

    private fun bindPoi(poi: PoiModel?) {
        // TextUtils.isEmpty covers both null and "". For example, poiName "Cafe" with districtName
        // "Centre" gives "Cafe (Centre)".
        if (!TextUtils.isEmpty(bookingModel.districtName)) {
            poiName.value = bookingModel.poiName + " (" + bookingModel.districtName + ")"
        } else {
            poiName.value = bookingModel.poiName
        }

        // Only the urls object is checked, so thumbnailUrl can still be set to a null thumbnail.
        if (poi?.doorPhoto?.urls != null) {
            thumbnailUrl.value = poi.doorPhoto.urls?.thumbnail
        }
    }

    private fun bindDetails() {
        val app = getApplication<Application>()
        val builderDescription = SpannableStringBuilder()
        // Each optional part adds a trailing ", ", so the seat text always comes last. For
        // example, a date, timeslot "19:00" and seat 2 give "<date>, 19:00, " followed by the
        // plural seats string.
        bookingModel.bookingDate?.let { date ->
            val dateText = UiUtil.dispatch(
                arrayOf<Any?>(app.applicationContext, date),
                -1855290407, 1855290430, System.currentTimeMillis().toInt()
            ) as String
            builderDescription.append(dateText)
            builderDescription.append(", ")
        }

        bookingModel.timeSlot?.let { timeslot ->
            builderDescription.append(timeslot)
            builderDescription.append(", ")
        }

        // Only counts above 1 use the plural resource; 1, 0 and negative counts use the singular
        // one.
        if (bookingModel.seat > 1) {
            builderDescription.append(
                app.applicationContext.getString(R.string.tablemap_booking_seats_number, bookingModel.seat)
            )
        } else {
            builderDescription.append(
                app.applicationContext.getString(R.string.tablemap_booking_seat_number, bookingModel.seat)
            )
        }

        bookingDetails.value = builderDescription.toString()
    }

    fun submit() {
        // The coroutine runs on Main so the LiveData value writes happen on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            submitting.value = true

            try {
                withContext(Dispatchers.IO + CoroutineName(this::class.java.name)) {
                }
            } catch (e: Exception) {
                // failures only end the submitting state
            }

            // This is reached after both success and a caught exception, so submitting always
            // resets and finishEvent fires either way.
            submitting.value = false
            finishEvent.value = true
        }
    }

    companion object {
        const val DEFAULT_COUNT = 8
    }
}
