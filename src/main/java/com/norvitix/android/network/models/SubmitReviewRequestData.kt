/*
 * Holds the data for submitting a review: a point id, title and body are required when it is
 * built, and every other field is a mutable property set afterwards. Each of those defaults to
 * null, except regionId (0) and draft (false).
 */
package com.norvitix.android.network.models

/**
 * Turns off the property-naming inspection for this class, so names such as mEventId stay as they
 * are.
 */
@Suppress("PropertyName")
class SubmitReviewRequestData(
    var poiId: Int,
    var title: String,
    var body: String
) {

    /**
     * Not nullable, so 0 stands for unset, unlike the nullable optional fields.
     */
    var regionId: Int = 0

    var rating: Int? = null

    var tags: String? = null

    var photos: List<PhotoData>? = null

    var noScore: Int? = null

    var dinningMethodId: Int? = null

    var otherInfo: String? = null

    var dinningOfferIds: List<Int>? = null

    var typeId: Int? = null

    var priceTypeId: Int? = null

    var price: Double? = null

    var draft: Boolean = false

    var guestName: String? = null

    var isEnableAutoShare: Boolean? = null

    var mealDate: String? = null

    var mEventId: Int? = null

    var bloggerLink: String? = null

    var seat: Int? = null

    var poiPendingId: Int? = null

    var couponIds: List<Int>? = null

    var reviewPendingId: Int? = null

    var itemId: String? = null

    var itemTypeId: Int? = null

    var score1: Int? = null

    var score2: Int? = null

    var score3: Int? = null

    var score4: Int? = null

    var score5: Int? = null

    var score6: Int? = null

    var scoreFace: Int? = null

    var specialDayId: Int? = null

    var waitingTime: Int? = null

    var isSubmittedByAutoSave: Boolean? = null

    var reviewTypeId: Int? = null

    var confirmPublish: Boolean? = null
}
