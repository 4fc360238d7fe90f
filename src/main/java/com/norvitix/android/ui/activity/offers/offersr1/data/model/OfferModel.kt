/*
 * Holds one offer's fields as a Kotlin data class, with two secondary constructors that fill in
 * the primary one. One builds an instance from only the IDs plus a hash and response index. The
 * other takes the full field list but sets door photos and POIs to null. Properties declared in
 * the class body are mutable and kept outside the primary constructor.
 */
package com.norvitix.android.ui.activity.offers.offersr1.data.model

import com.norvitix.android.network.models.BookingMenuModel
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.models.PoiLightModel
import com.norvitix.android.network.models.TMOfferModel

/**
 * Only primary-constructor properties count in equals, hashCode, toString and copy. searchId has
 * no default, so every direct call must supply it, even as null.
 */
data class OfferModel(
    val couponId : Int = 0,
    val regionId: Int = 0,
    val title : String = "",
    val subTitle : String? = "",
    val desc : String? = "",
    val tc : String? = "",
    val mobileTitle : String? = "",
    val mobileTc : String? = "",
    val couponUrl : String? = "",
    val snapUrl : String? = "",
    var doorPhotos : List<PhotoModel>? = null,
    val hitCount : Int = 0,
    val isExclusive : Boolean = false,
    val isBookmarked : Boolean = false,
    val pois : List<PoiLightModel>? = null,
    val multiplePoiDisplayName : String? = "",
    val multiplePoiDistrictName : String? = "",
    val redeemMethodId : Int = 0,
    val couponType : Int = 0,
    val startTime : String? = "",
    val expireTime : String? = "",
    val publishTime : String? = "",
    val publishEndTime : String? = "",
    val publishDate : String? = "",
    val publishEndDate : String? = "",
    val bookmarkedUserCount : Int = 0,
    val soldAmount : Int = 0,
    val isChain : Boolean = false,
    val isTMOffer : Boolean = false,
    val tmOfferDetail : TMOfferModel? = null,
    val packageNo : Int = 0,
    val extraInfo : String? = "",
    val bookingMenuDetail : BookingMenuModel? = null,
    val searchId : String?

) {

    /**
     * These body properties are left out of equals, hashCode and copy. Two offers that differ only
     * here compare equal, and copy() resets these to their initial values.
     */
    var apiEntryPoint = 0
    var bookingMenuId = 0
    var isRelated = false
    var hash : String = ""
    /**
     * Starts at -1 and gets a real index only through the constructor below or by assignment.
     */
    var indexInResponse = -1

    /**
     * Everything except the two IDs takes primary defaults, for example title "" and doorPhotos
     * null. searchId is passed explicitly as null because it has no default.
     */
    constructor(couponId: Int, regionId: Int, hash: String, indexInResponse: Int)
            : this(couponId, regionId, searchId = null) {
        // This body runs after the primary constructor and property initializers, so it overwrites
        // the initial "" and -1.
        this.hash = hash
        this.indexInResponse = indexInResponse
    }

    // Same as the primary constructor, without door photos and POIs
    constructor(couponId : Int, regionId: Int, title: String, subTitle: String?, desc: String?, tc: String?, mobileTitle: String?, mobileTc: String?,
                couponUrl: String?, snapUrl: String?, hitCount: Int = 0, isExclusive: Boolean, isBookmarked: Boolean, multiplePoiDisplayName: String?,
                multiplePoiDistrictName: String?, redeemMethodId: Int, couponType: Int, startTime: String?, expireTime: String?,
                publishTime: String?, publishEndTime: String?, publishDate: String?, publishEndDate: String?, bookmarkedUserCount: Int,
                soldAmount: Int, isChain: Boolean, isTMOffer: Boolean, tmOfferDetail: TMOfferModel?, packageNo: Int,
                extraInfo: String?, bookingMenuDetail: BookingMenuModel?, searchId: String?)
    : this (couponId, regionId, title, subTitle, desc, tc, mobileTitle, mobileTc, couponUrl, snapUrl, null, hitCount, isExclusive, isBookmarked, null, multiplePoiDisplayName,
        multiplePoiDistrictName, redeemMethodId, couponType, startTime, expireTime, publishTime, publishEndTime, publishDate, publishEndDate, bookmarkedUserCount,
        soldAmount, isChain, isTMOffer, tmOfferDetail, packageNo, extraInfo, bookingMenuDetail, searchId)
}
