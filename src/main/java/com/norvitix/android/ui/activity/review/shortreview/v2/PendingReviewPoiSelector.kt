/*
 * Converts a pending short review's poi into a RestaurantModel and records it as the selected
 * restaurant on the instance returned by UploadPhotoManager.getInstance(), then returns the poi
 * itself. invoke only forwards to selectPoi.
 */
package com.norvitix.android.ui.activity.review.shortreview.v2

import com.norvitix.android.network.models.PendingShortReviewListModel.PendingShortReviewModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.models.RestaurantTipsWithKeywordModelRoot.RestaurantModel
import unnamed.UploadPhotoManager
import unnamed.StringUtils

internal object PendingReviewPoiSelector {
    operator fun invoke(reviewModel: PendingShortReviewModel?) =
        selectPoi(reviewModel)

    /**
     * Publishes the poi as the selected restaurant in the shared UploadPhotoManager before
     * returning it; a null model or poi leaves the holder untouched.
     */
    fun selectPoi(reviewModel: PendingShortReviewModel?): PoiModel? {
        val poi = reviewModel?.poi
        if (poi != null) {
            val selectModel = RestaurantModel()
            selectModel.setId(poi.poiId)
            // Falls back to nameOtherLang when name is empty according to StringUtils.isEmpty, so
            // a poi with only an other-language name still gets a label. nameOtherLang is used as
            // is, even when it is empty too.
            selectModel.setName(
                if (!StringUtils.isEmpty(poi.name))
                    poi.name else
                    poi.nameOtherLang)
            selectModel.setIsSelected(poi.isChecked)
            selectModel.setType(poi.mType)
            selectModel.setIsVirtualPoi(poi.isVirtualPoi)

            UploadPhotoManager.getInstance().setRestaurant(selectModel)
        }
        // Reads the poi again instead of using the local, with the same result: null whenever the
        // model or its poi is null.
        return reviewModel?.poi
    }
}
