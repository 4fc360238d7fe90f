/*
 * Holds the state of a premium POI sub-screen: colors, sheet height, the POI, and its photo
 * filters, all as LiveData. Changes to poi drive a formatted title, an address with a leading
 * location icon, and a bracketed direction text. pagedPhotos builds a Pager whose factory reads
 * poi, cityId, subType and filterTypes each time a new PagingSource is made, so these should be
 * set before the first load or a refresh. The source also gets photosMutable, which the UI reads
 * as photos.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingMenu.viewModel

import android.app.Application
import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.facebook.widget.text.span.BetterImageSpan
import com.norvitix.android.R
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.services.RestaurantService
import com.norvitix.android.network.services.module.RetrofitModule
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.DrawableUtil
import com.norvitix.android.ui.activity.review.shortreview.v2.PoiNameFormatter
import unnamed.PoiPhotoPagingSource

class PremiumMenuSubPoiViewModel(
    application: Application,
) : AndroidViewModel(application) {

    companion object {
        /**
         * Used both as the page size and as the initial load size, so the first load is not larger
         * than later pages.
         */
        const val PAGE_SIZE = 15

        @JvmField
        val DOWNLOAD_LIMIT = 8

        /**
         * Fallbacks for when subType or filterTypes has not been set: the first for paid POIs, the
         * second for the rest.
         */
        const val DEFAULT_SUB_TYPE = "3"
        const val DEFAULT_FILTER_TYPES = "2,3"
    }

    // The region the photos are requested for (the fragment sets it from its region id).
    val cityId = MutableLiveData(0)
    /**
     * Read only while locationSpan is being mapped, so changing it alone does not redraw the icon
     * until poi changes again.
     */
    val isHighlighted = MutableLiveData<Boolean>()
    val primaryColor = MutableLiveData(application.resources.getColor(R.color.w))
    val backgroundColor = MutableLiveData(application.resources.getColor(R.color.premium_bg))
    // The sheet's largest height (screen minus status bar), set by the fragment.
    val maxSheetHeight = MutableLiveData(0)
    val secondaryColor = MutableLiveData(application.resources.getColor(R.color.premium_bg))
    val highlightColor = MutableLiveData(application.resources.getColor(R.color.premium_gold_text))
    val transparentColor = MutableLiveData(application.resources.getColor(R.color.transparent))

    val poi = MutableLiveData<PoiModel>()
    val subType = MutableLiveData<String>()
    val filterTypes = MutableLiveData<String>()

    /**
     * Gives a null title while poi holds null.
     */
    val poiTitle = poi.map { model ->
        model?.let { PoiNameFormatter(it).toString() }
    }

    // The "@{icon}" placeholder in front of the address is covered by the location icon
    val locationSpan = poi.map { model ->
        val spannableBuilder = SpannableStringBuilder()
        // Without an address the result is an empty builder, with no icon and no text.
        model.address?.let { address ->
            val context = getApplication<Application>().applicationContext
            spannableBuilder.append("@{icon}").append(address)

            val spanDrawable = ContextCompat.getDrawable(
                context,
                if (isHighlighted.value == true) R.drawable.premium_location else R.drawable.premium_location_light,
            )

            spanDrawable?.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }

            val inset = DrawableUtil.insetDrawable(spanDrawable, 0, 0, 3, 0)
            val imgSpan = BetterImageSpan(inset, BetterImageSpan.ALIGN_CENTER)

            // The span covers the 7 characters of "@{icon}", which starts at 0 because the builder
            // is empty before the append.
            spannableBuilder.setSpan(
                imgSpan,
                spannableBuilder.toString().indexOf("@{icon}"),
                spannableBuilder.toString().indexOf("@{icon}") + 7,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
            )
        }

        spannableBuilder
    }

    /**
     * For example, a direction of "North exit" becomes "( North exit )"; the result is null if
     * poi, its detail or the direction is missing.
     */
    val locationText: LiveData<String?> = poi.map { model ->
        model?.poiDetail?.direction?.let { direction -> "( $direction )" }
    }

    private val photosMutable = MutableStateFlow<ArrayList<PhotoModel>>(ArrayList())
    val photos: StateFlow<ArrayList<PhotoModel>> = photosMutable.asStateFlow()

    /**
     * Counts as unpaid while no POI is set.
     */
    private val isPaid: Boolean get() = poi.value?.isPaidAccount ?: false

    /**
     * Each call makes its own Pager and cache; cachedIn keeps the loaded pages for as long as
     * viewModelScope lasts.
     */
    fun pagedPhotos(): Flow<PagingData<PhotoModel>> = Pager(
        config = PagingConfig(pageSize = PAGE_SIZE, initialLoadSize = PAGE_SIZE),
    ) {
        // A paid POI sends source = subType (default "3") and no photo type. Otherwise it sends
        // photoTypeId = filterTypes (default "2,3") and no source. A missing poiId or cityId is
        // sent as 0.
        PoiPhotoPagingSource(
            restaurantService = RetrofitModule().createApiService(
                getApplication<Application>().applicationContext,
                RestaurantService::class.java,
            ),
            poiId = poi.value?.poiId ?: 0,
            regionId = cityId.value ?: 0,
            source = if (isPaid) subType.value ?: DEFAULT_SUB_TYPE else null,
            photoTypeId = if (isPaid) null else filterTypes.value ?: DEFAULT_FILTER_TYPES,
            photoLisStateFlow = photosMutable,
        )
    }.flow.cachedIn(viewModelScope)
}
