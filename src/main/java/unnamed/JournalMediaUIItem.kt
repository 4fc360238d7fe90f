/*
 * Holds the UI models for a journal media list: a list card built from a PhotoModel, and a media
 * type entry with a selection flag. The secondary constructor maps the network model into
 * display-ready strings and picks fallbacks for the id, thumbnail and district. Click handling is
 * carried as lambdas, so whatever binds an item calls them without knowing who owns them.
 */
package unnamed

import com.norvitix.android.network.models.PhotoModel

sealed class JournalMediaUIItem {

    /**
     * When videoUrls is present, mediaId comes from mediaModel.mediaId and videoUrl from its icon.
     * Otherwise mediaId falls back to photoId and videoUrl stays null.
     */
    data class JournalMediaListItem(
        val mediaId: Int = 0,
        val isAutoPlay: Boolean = false,
        val thumbnail: String?,
        val thumbnailGif: String?,
        val videoUrl: String?,
        val rating: Int = 0,
        val price: String?,
        val caption: String?,
        val poiName: String?,
        val poiDoorPhotoUrl: String?,
        val poiDistrict: String?,
        val viewCount: String?,
        val height: Int,
        val itemClicked: () -> Unit,
        val poiClicked: () -> Unit,
        val autoPlayMethod: Int
    ) {
        // Builds the list item from a media model; the price is only shown when it is above zero.
        constructor(
            priceSign: String,
            mediaModel: PhotoModel,
            height: Int,
            itemClicked: () -> Unit,
            poiClicked: () -> Unit
        ) : this(
            mediaId = mediaModel.videoUrls?.run { mediaModel.mediaId } ?: mediaModel.photoId,
            isAutoPlay = mediaModel.isAutoPlay,
            thumbnail = mediaModel.urls?.standard ?: mediaModel.url,
            thumbnailGif = mediaModel.videoUrls?.thumbnailGif,
            videoUrl = mediaModel.videoUrls?.icon,
            rating = mediaModel.rating,
            price = mediaModel.price?.let {
                // With priceSign "$" and a price of 12.5, this yields "$" followed by
                // formatPrice(12.5). A price of zero, a negative price, or a missing price gives
                // null.
                if (it.toFloat() > 0f) priceSign + TakeAwayBasketManager.formatPrice(it.toDouble()) else null
            },
            caption = mediaModel.otherCaption,
            poiName = mediaModel.poi?.name,
            poiDoorPhotoUrl = mediaModel.poi?.doorPhoto?.urls?.icon,
            poiDistrict = mediaModel.poi?.districtName ?: mediaModel.poi?.district?.name,
            viewCount = CountFormatter.formatCount(mediaModel.hitCount, true),
            height = height,
            itemClicked = itemClicked,
            poiClicked = poiClicked,
            autoPlayMethod = mediaModel.autoPlayMethod
        )
    }

    data class JournalMediaTypeUIItem(
        val typeName: String?,
        val isSelected: Boolean,
        val itemClicked: () -> Unit
    )
}
