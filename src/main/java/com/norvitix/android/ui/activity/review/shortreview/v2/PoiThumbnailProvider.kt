/*
 * Returns the URL of the thumbnail of the poi's door photo, or an empty string when the poi or any
 * step of that chain is null.
 */
package com.norvitix.android.ui.activity.review.shortreview.v2

import com.norvitix.android.network.models.PoiModel

internal object PoiThumbnailProvider {
    operator fun invoke(poi: PoiModel?) =
        thumbnailOf(poi)

    fun thumbnailOf(poi: PoiModel?): String {
        poi?.doorPhoto?.urls?.thumbnail?.let {
            return it
        }
        return ""
    }
}
