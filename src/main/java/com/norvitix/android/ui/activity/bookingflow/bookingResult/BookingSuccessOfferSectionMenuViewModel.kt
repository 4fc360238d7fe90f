/*
 * Exposes the standard URL of the first door photo of a booking menu, read once at construction,
 * together with the section position and data that the caller supplies.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingResult

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.norvitix.android.network.models.BookingMenuModel
import unnamed.AbstractData

class BookingSuccessOfferSectionMenuViewModel(application: Application,
                                              val bookingMenuModel: MutableLiveData<BookingMenuModel>,
                                              val sectionPosition: Int,
                                              val abstractData: AbstractData)
    : AndroidViewModel(application) {

    val doorPhotoUrl :MutableLiveData<String> = MutableLiveData()

    init {
        bookingMenuModel.value?.doorPhotos?.let {
            // Only the first photo is used. An empty list leaves the URL unset, and a null first
            // entry sets it to null.
            if (it.size > 0) {
                doorPhotoUrl.value = it[0]?.urls?.standard
            }
        }
    }
}
