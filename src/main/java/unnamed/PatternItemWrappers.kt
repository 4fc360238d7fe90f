package unnamed

import com.google.android.gms.maps.model.PatternItem

/**
 * Only items made here can be turned back by unwrapPatternItem.
 */
fun wrapPatternItem(
    item: PatternItem
): PatternItemWrapper = PatternItemWrapper(item)

// Yields null for pattern items that were not created by wrapPatternItem.
fun unwrapPatternItem(
    item: PatternItemInfo
): PatternItem? = (item as? PatternItemWrapper)?.patternItem
