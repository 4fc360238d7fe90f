/*
 * Holds related offers in a list that cannot be null.
 */
package com.norvitix.android.ui.activity.offers.offersr1.data.model

data class OfferSr1RelatedOffersModel(val results: List<OfferModel>)
