package com.norvitix.android.ui.activity.sr2.enlarge

import com.norvitix.android.network.models.PhotoModel

/**
 * Pick the comment-count string to display.
 *
 *  - Returns `null` when there's no photo at all OR the count is not positive.
 *  - Otherwise returns the positive `commentCount` as a plain string.
 */
internal fun commentCountText(photoModel: PhotoModel?): String? {
    if (photoModel == null) return null
    val count = photoModel.commentCount
    // Zero and negative counts both give null; for example, 0 gives null and 3 gives "3".
    return if (count > 0) count.toString() else null
}
