package com.norvitix.android.network.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A reward for coming back to a partner (PartnerPromotionModel.revisitOffers). entityId is -1 when
 * the offer belongs to no entity.
 */
@Parcelize
data class RevisitOfferModel(
    val offerId: Int? = null,
    val entityId: Int = -1,
    val title: String? = null,
    val header: String? = null,
    val descTag: String? = null,
    val offerTypeName: String? = null,
    val expireDay: String? = null,
    val doorPhoto: DoorPhoto? = null,
    val banner: PhotoModel? = null
) : Parcelable
