/*
 * One page of offers with its counts and an optional page token.
 */
package com.norvitix.android.ui.activity.offers.offersr1.data.model

data class OfferSr1PaginationResultModel(
    val results: List<OfferModel>?,
    val count: Int,
    val totalReturnCount: Int,
    val pageToken: String?
)
