/*
 * Immutable holder for one offer list response: the search header, feature toggles, one page of
 * offers, banner lists with a rotation time, and filter bar options.
 */
package com.norvitix.android.ui.activity.offers.offersr1.data.model

import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.models.Sr1ListPoiModel

/**
 * The header, the paged result and every list may be null, so consumers must check for null rather
 * than expect empty values.
 */
data class OfferSr1Model(
    val searchHeader: Sr1ListPoiModel.SearchHeaderModel?,
    val withOffer: Boolean,
    val offerFilter: Boolean,
    val isFilterEnabled: Boolean,
    val isDeliveryEnabled: Boolean,
    val showPartnerWithUs: Boolean,
    val paginationResult: OfferSr1PaginationResultModel?,
    val banners: List<PhotoModel>?,
    val adsBanners: List<PhotoModel>?,
    val bannerRotationTime: Int,
    val districtSearchEnabled: Boolean,
    val poiSearchEnabled: Boolean,
    val filterBarOptions: List<FilterBarOptionModel>?,
    val hideAndSelectedSearchOptions: List<HideAndSelectedSearchOptionModel>?

)
