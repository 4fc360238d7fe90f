package com.norvitix.android.ui.activity.sr2.enlarge

import android.text.SpannableString

/**
 * True iff `caption != null && caption.trim().isNotEmpty()`.
 */
internal val SpannableNonBlankCheck: (SpannableString?) -> Boolean = { caption ->
    caption != null && caption.trim().isNotEmpty()
}
