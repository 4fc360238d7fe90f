package com.norvitix.android.ui.activity.sr2.enlarge

import android.text.SpannableString
import com.norvitix.android.network.models.PhotoModel

/**
 * Returns `SpannableString(photoModel?.otherCaption)` or null.
 */
internal fun PhotoModel?.toCaptionSpannable(): SpannableString? =
    this?.otherCaption?.let { SpannableString(it) }
