package com.norvitix.android.ui.activity.sr2.enlarge

import com.norvitix.android.network.models.PhotoModel
import unnamed.CommonUtils

/**
 * Format the photo's hit count for display; a missing photo counts as 0.
 */
internal fun hitCountText(photoModel: PhotoModel?): String = CommonUtils.formatCount(photoModel?.hitCount ?: 0, true)
