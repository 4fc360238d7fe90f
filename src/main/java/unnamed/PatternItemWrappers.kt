package unnamed

import com.google.android.gms.maps.model.PatternItem

/**
 * Only items made here can be turned back by unwrapPatternItem.
 */
fun wrapPatternItem(
    item: PatternItem
): StrokePattern = StrokePattern(item)

// Yields null for pattern items that were not created by wrapPatternItem.
fun unwrapPatternItem(
    item: MapPatternItem
): PatternItem? = (item as? StrokePattern)?.pattern
