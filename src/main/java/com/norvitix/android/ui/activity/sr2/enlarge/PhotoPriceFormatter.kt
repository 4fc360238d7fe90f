/*
 * Formats a photo's price as display text through FormatUtils.dispatch, passing the application
 * context, the price as a float and the region.
 */
package com.norvitix.android.ui.activity.sr2.enlarge

import android.app.Application
import com.norvitix.android.network.models.PhotoModel
import unnamed.FormatUtils
import java.math.BigDecimal

/**
 * Null when `price == null` or `price.compareTo(BigDecimal(0.0)) <= 0`;
 * otherwise the price text formatted for `regionId`.
 */
internal fun ImageFragmentViewModel.formatPhotoPrice(photoModel: PhotoModel?): String? {
    val price = photoModel?.price
    // compareTo ignores scale, so a price such as 0.00 counts as zero and returns null.
    if (price == null || price.compareTo(BigDecimal(0.toDouble())) <= 0) {
        return null
    }
    // The region comes from the view model's own photo, not from photoModel.
    return FormatUtils.dispatch(
        arrayOf<Any>(getApplication<Application>().applicationContext, price.toFloat(), photo.regionId),
        -43886143,
        43886143,
        photo.regionId
    ) as String?
}
