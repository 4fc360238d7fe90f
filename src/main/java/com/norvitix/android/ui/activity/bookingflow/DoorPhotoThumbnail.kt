/*
 * Reads the thumbnail URL of a POI's door photo, and returns null when the POI, photo or urls is
 * null.
 */
package com.norvitix.android.ui.activity.bookingflow

import com.norvitix.android.network.models.PoiModel

private object DoorPhotoThumbnail : Function1<PoiModel?, String?> {
    override fun invoke(poiModel: PoiModel?): String? {
        return poiModel?.doorPhoto?.urls?.thumbnail
    }
}
