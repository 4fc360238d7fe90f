/*
 * Holds one nullable booking as LiveData and derives the display fields from it, so a bound layout
 * updates whenever booking.value is set. init starts it at null, which makes most derived values
 * null and poiTextLength 0.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingrecord

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import com.norvitix.android.network.models.BookingModel
import com.norvitix.android.network.models.DeepLinkModel

import unnamed.BookingItemClickListener

class BookingRecordLayerItemViewModel(val deepLinkModel: DeepLinkModel, val holder: BookingItemClickListener) : ViewModel() {
    companion object {
        private const val CLOSE_PAREN = ")"
        private const val OPEN_PAREN = " ("
    }

    val booking = MutableLiveData<BookingModel?>()

    val seat = booking.map { it?.seat }
    val timeSlot = booking.map { it?.timeSlot }
    val bookingDate = booking.map { it?.bookingDate }
    /**
     * Adds the district in parentheses: name "Hall" with district "North" gives "Hall (North)". A
     * null or empty district leaves the bare name.
     */
    val poiName = booking.map { it?.poi?.let { poi -> if (poi.districtName.isNullOrEmpty()) poi.name else poi.name + OPEN_PAREN + poi.districtName + CLOSE_PAREN } }
    // Length of the " (district)" suffix, 0 when the POI has no district name
    val poiTextLength = booking.map { it?.poi?.districtName.let { name -> if (name.isNullOrEmpty()) 0 else OPEN_PAREN.length + name.length + CLOSE_PAREN.length } }
    /**
     * For "North" the length is 2+5+1=8, so this yields "..."; with no district it is 0 and gives
     * null.
     */
    val poiEllipsis = poiTextLength.map { if (it > 0) "..." else null }

    init {
        booking.value = null
    }
}
