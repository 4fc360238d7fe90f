/*
 * Loads one short review's detail and exposes it as LiveData for a detail fragment. loadDetail
 * stores the pending list item and type id, then fetches the review on viewModelScope through a
 * Retrofit service. The photos, rating, place name, price and wait time are mapped from
 * reviewLiveData, and the type label is mapped from the pending item. The fragment is held weakly
 * so the view model can toggle its loading view and offer a retry without keeping it alive. The
 * price text reads currentTypeId, so loadDetail should run before a review is published.
 */
package com.norvitix.android.ui.activity.review.shortreview

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.PendingShortReviewListModel
import com.norvitix.android.network.models.ReviewModel
import com.norvitix.android.network.services.ReviewService
import com.norvitix.android.network.services.module.RetrofitModule
import com.norvitix.android.ui.enums.ShortReviewTypeEnum
import com.belritec.util.Log
import kotlinx.coroutines.launch
import retrofit2.Response
import java.lang.ref.WeakReference
import unnamed.DishPhotoAdapter
import unnamed.StringResources

class ShortReviewDetailViewModel(fragment: ShortReviewDetailFragment, application: Application) :
    AndroidViewModel(application) {

    var currentTypeId: Int? = 0
    val reviewLiveData = MutableLiveData<ReviewModel?>()
    private val pendingReviewLiveData = MutableLiveData<PendingShortReviewListModel.PendingShortReviewModel>()
    /**
     * Every call through this reference is skipped when get() returns null, so a destroyed
     * fragment is never retained or touched.
     */
    private val fragmentRef = WeakReference<ShortReviewDetailFragment>(fragment)

    /**
     * A new adapter is built each time the review changes; it is null when the review or its photo
     * list is null.
     */
    val photosLiveData: LiveData<DishPhotoAdapter?> = reviewLiveData.map { review -> review?.photos?.let { DishPhotoAdapter(it) } }
    val ratingLiveData: LiveData<Int?> = reviewLiveData.map { it?.rating }
    /**
     * The district's name takes precedence over districtName. For example, name "A" with district
     * "B" gives "A(B)", and with neither district value it gives just "A".
     */
    val poiNameLiveData: LiveData<String?> = reviewLiveData.map {
        it?.poi?.run {
            StringBuilder().apply {
                append(name)
                if (!district?.name.isNullOrEmpty()) {
                    append("(")
                    append(district?.name)
                    append(")")
                } else if (!districtName.isNullOrEmpty()) {
                    append("(")
                    append(districtName)
                    append(")")
                }
            }.toString()
        }
    }

    val seatTextLiveData = MutableLiveData<String>()
    val typeIdLiveData: LiveData<Int> = pendingReviewLiveData.map { it.typeId }
    val typeTextLiveData = typeIdLiveData.map {
        // Delivery and OrDelivery share one label, and any unlisted type id falls back to the
        // booking label.
        val stringId = when (it) {
            ShortReviewTypeEnum.Booking.value() -> R.string.tablemap_booking
            ShortReviewTypeEnum.Voucher.value() -> R.string.voucher_header_text
            ShortReviewTypeEnum.Takeaway.value() -> R.string.myorder_subtitle_takeaway
            ShortReviewTypeEnum.Delivery.value(), ShortReviewTypeEnum.OrDelivery.value() -> R.string.short_review_ordered_or_delivery
            ShortReviewTypeEnum.DineIn.value() -> R.string.short_review_ordered_self_ordering
            else -> R.string.tablemap_booking
        }
        StringResources.getString(this@ShortReviewDetailViewModel, stringId)
    }
    /**
     * The sign is the first price range's sign for currentTypeId, read only when the review
     * changes. An empty or missing range list leaves the sign null.
     */
    val priceTextLiveData = reviewLiveData.map {
        val app = NorviTixApplication.getInstance(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication
        val sign = RegionManager.getInstance(app.applicationContext)
            .getPriceRanges(currentTypeId ?: 0)?.run {
                if (size > 0) {
                    return@run this[0].sign
                }
                return@run null
            }
        StringBuilder().apply {
            append(sign)
            append(it?.price)
        }.toString()
    }
    /**
     * This yields an empty builder when the review or its waitTime is null or empty. Otherwise it
     * holds the wait time followed by the localized minute label.
     */
    val waitTimeLiveData: LiveData<StringBuilder> = reviewLiveData.map {
        StringBuilder().apply {
            it?.run {
                if (!waitTime.isNullOrEmpty()) {
                    append("$waitTime ${StringResources.getString(this@ShortReviewDetailViewModel, R.string.write_review_wating_minute)}")
                }
            }
        }
    }

    fun loadDetail(typeId: Int, pendingModel: PendingShortReviewListModel.PendingShortReviewModel) {
        pendingReviewLiveData.value = pendingModel
        currentTypeId = typeId
        // Seat text comes from the pending item first, so it appears before the response arrives.
        // A positive seat count in the response overwrites it.
        if (pendingModel.numOfSeat > 0) {
            seatTextLiveData.value = StringResources.formatString(this, R.string.gathering_numbers, pendingModel.numOfSeat)
        }
        viewModelScope.launch {
            var response: Response<ReviewModel>? = null
            fragmentRef.get()?.showLoadingView(View.VISIBLE)
            try {
                response = RetrofitModule().createApiService(getApplication<Application>().applicationContext, ReviewService::class.java)
                    ?.getShortReviewDetail(pendingModel.itemId, pendingModel.typeId)
            } catch (e: Exception) {
                fragmentRef.get()?.showLoadingView(View.GONE)
                showLoadError(-1, typeId, pendingModel)
            }

            response?.apply {
                fragmentRef.get()?.showLoadingView(View.GONE)
                if (isSuccessful) {
                    // A missing poi or a rating of 0 from the server is filled from the pending
                    // item before the body is published, so observers see the merged values.
                    body()?.apply {
                        if (poi == null) {
                            poi = pendingModel.poi
                        }
                        if (rating == 0) {
                            rating = pendingModel.rating
                        }
                    }
                    reviewLiveData.value = body()
                    body()?.run {
                        if (seat > 0) {
                            seatTextLiveData.value = StringResources.formatString(this@ShortReviewDetailViewModel, R.string.gathering_numbers, seat)
                        }
                    }
                } else {
                    // Failed responses pass their HTTP status, while the exception path passes -1.
                    showLoadError(code(), typeId, pendingModel)
                }
            }
        }
    }

    private fun showLoadError(status: Int, typeId: Int, pendingModel: PendingShortReviewListModel.PendingShortReviewModel) {
        // currentTypeId is set in loadDetail and again here. priceTextLiveData uses it to choose the price
        // range and falls back to 0 when it is null.
        currentTypeId = typeId
        fragmentRef.get()?.apply {
            try {
                // The retry callback calls loadDetail again with the same arguments, which repeats
                // the whole load, including the loading view.
                showConnectionError(R.id.container, status) { loadDetail(typeId, pendingModel) }
            } catch (e: Exception) {
                // A failure while showing the error is logged instead of propagating into the
                // launching coroutine.
                Log.e("Error on show error dialog", e)
            }
        }
    }

    companion object {
        const val LOADING_GONE = View.GONE
    }

}
