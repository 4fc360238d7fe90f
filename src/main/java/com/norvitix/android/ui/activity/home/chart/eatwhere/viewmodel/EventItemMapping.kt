/*
 * Converts a POI model into an explore list item, using the view model for strings, the price
 * prefix, scheme info and click handlers. A POI whose id is -1 becomes an empty-state item. Any
 * other POI takes its fields from the POI itself and from the first attached video and the first
 * attached photo. Where both media supply a value, the video's value is used. Profile click
 * lambdas launch in the view model's scope and emit the uploader's id to its user profile flow.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.viewmodel

import androidx.lifecycle.viewModelScope
import com.norvitix.android.R
import com.norvitix.android.network.models.PoiLightModel
import java.math.BigDecimal
import kotlinx.coroutines.launch
import unnamed.CountFormatter
import unnamed.ExploreListItem

// Maps a POI to its explore list item; a POI id of -1 yields the empty state item
internal fun PoiLightModel.toEventItem(
    viewModel: HomeExploreEatWhereViewModel,
    clickFlag: Boolean,
): ExploreListItem {
    val poi = this
    return if (poi.poiId == -1) {
        // Empty state card
        ExploreListItem.Empty(
            viewModel.getAppContext().getString(R.string.empty_general_title),
            viewModel.getAppContext().getString(R.string.takeaway_special_listing_restaurnats_no_result),
            R.drawable.emptypage_poi,
        )
    } else {
        val schemeName = viewModel.getPoiInfoList(poi)

        val photoModel = poi.explorePhotos?.firstOrNull()
        val videoModel = poi.exploreVideos?.firstOrNull()

        // The name falls back to the other-language name, then to an empty string. It is later
        // suffixed with the district in parentheses when the district is non-empty, so "Cafe" and
        // "Central" give "Cafe (Central)".
        var name = poi.name ?: poi.nameOtherLang ?: ""
        val district = poi.district?.name ?: poi.districtName
        val profileIcon = poi.doorPhoto?.urls?.icon
        val rateCount = (videoModel?.hitCount ?: photoModel?.hitCount)?.let { CountFormatter.formatCount(it, true) }
        // Sub-labels with an empty desc are dropped, and a null list gives an empty list. An empty
        // result is what lets rating and price below be filled from the photo.
        val foodSubTitles = poi.exploreSubLabels?.filter { foodSubTitle -> foodSubTitle.desc.length > 0 }?.map { foodSubTitle -> ExploreListItem.SubLabel(foodSubTitle, viewModel.getAppContext()) } ?: listOf()
        val scoreSmile = CountFormatter.formatScore(poi.scoreSmile, true)
        val scoreCry = CountFormatter.formatScore(poi.scoreCry, true)
        val wineLabels = poi.indexInResponse
        // Only use rating/price (photo-derived fields) when no subtitle labels are present
        val rating = if (foodSubTitles.isNotEmpty()) 0 else photoModel?.rating ?: 0
        val price = if (foodSubTitles.isNotEmpty()) {
            null
        } else {
            // A price shows only for a positive value. Going through BigDecimal of the string form
            // drops trailing zeros, so 12.50 becomes "12.5" and 30.0 becomes "30", placed after
            // the prefix.
            photoModel?.priceAsFloat?.takeIf { value -> value > 0 }?.let { value ->
                viewModel.getPricePrefix() + BigDecimal(value.toString()).stripTrailingZeros().toPlainString()
            }
        }
        val approvalCount = videoModel?.videoUrls?.icon
        val isAutoPlay = videoModel?.isAutoPlay ?: false
        val thumbnailWidth = videoModel?.width ?: photoModel?.width ?: 0
        val thumbnailHeight = videoModel?.height ?: photoModel?.height ?: 0
        val thumbnailPhotoId = photoModel?.photoId ?: 0
        val videoId = videoModel?.mediaId ?: 0
        val poiId = poi.poiId
        // When there is no video, this falls back to 2.
        val videoCount = videoModel?.autoPlayMethod ?: 2
        val thumbnailTall = videoModel?.videoUrls?.thumbnailGif ?: photoModel?.urls?.thumbnail
        val thumbnailSquare = videoModel?.videoUrls?.thumbnail
        // Holds the video model when present, otherwise the photo model, and supplies the avatar
        // URL.
        val photosCount = videoModel ?: photoModel
        val urlAvatar = photosCount?.avatarUrl
        val userName = videoModel?.username ?: photoModel?.username
        name = if (!district.isNullOrEmpty()) {
            "$name ($district)"
        } else {
            name
        }
        val sourcePage = schemeName

        // Both scores are hidden when neither has a value
        val scoreSmileValue = if (scoreSmile == "0" && scoreCry == "0") "" else scoreSmile
        val scoreCryValue = if (scoreSmile == "0" && scoreCry == "0") "" else scoreCry
        // Callbacks
        val onClickListener = viewModel.createExploreClickHandler(poi)
        val onProfileClick =
            {
                viewModel.viewModelScope.launch {
                    // The emit runs in a launched coroutine, so the lambda returns Unit at once.
                    // The emitted id may be null when neither media carries one.
                    viewModel.getUserProfileFlow().emit(videoModel?.ssoUserId ?: photoModel?.ssoUserId)
                }
                Unit
            }
        val onProfileImageClick =
            {
                viewModel.viewModelScope.launch {
                    viewModel.getUserProfileFlow().emit(videoModel?.ssoUserId ?: photoModel?.ssoUserId)
                }
                Unit
            }
        // clickFlag is used only by the label click handler.
        val onLabelClick = viewModel.createLabelClickHandler(poi, clickFlag)

        // Arguments are positional, so their order must match the Poi constructor's parameter
        // order.
        ExploreListItem.Poi(
            wineLabels,
            rating,
            price,
            approvalCount,
            isAutoPlay,
            sourcePage,
            thumbnailWidth,
            thumbnailHeight,
            thumbnailPhotoId,
            videoId,
            poiId,
            videoCount,
            thumbnailTall,
            thumbnailSquare,
            urlAvatar,
            userName,
            name,
            profileIcon,
            district,
            rateCount,
            foodSubTitles,
            scoreSmileValue,
            scoreCryValue,
            onClickListener,
            onProfileClick,
            onProfileImageClick,
            onLabelClick,
        )
    }
}
