/*
 * Wraps one offer model with its click and selection listeners for display, and exposes the first
 * door photo's thumbnail URL as LiveData.
 */
package com.norvitix.android.ui.activity.bookingflow.offerlayer

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.norvitix.android.network.models.TMOfferModel
import com.norvitix.android.ui.activity.widget.ItemClickListener

class BookingOfferViewModel(
    application: Application,
    val bookingOfferModel: TMOfferModel,
    val onItemClickListener: ItemClickListener<TMOfferModel>?,
    val onItemSelectedListener: ItemClickListener<TMOfferModel>?
) : AndroidViewModel(application) {
    var thumbnailUrl: MutableLiveData<String> = MutableLiveData()

    init {
        // Left unset when photos are null or empty, or the first photo has no thumbnail, so
        // observers get no value.
        bookingOfferModel?.doorPhotos?.takeIf { it.isNotEmpty() }?.get(0)?.urls?.thumbnail?.let {
            thumbnailUrl.value = it
        }
    }
}
