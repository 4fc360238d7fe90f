package com.norvitix.android.ui.activity.sr2.enlarge

import com.norvitix.android.network.models.GenericBadgeModel
import com.norvitix.android.network.models.PoiModel

/**
 * First element of `poi.badges` iff `name.isNotEmpty()` AND `badges.getOrNull(0)
 * ?.icon != null`. Returns null otherwise.
 */
internal val PoiBadgeExtractor: (PoiModel) -> GenericBadgeModel? = { poi ->
    if (poi.name.isNotEmpty() && poi.badges.getOrNull(0)?.icon != null) {
        // Index 0 is known to exist from the getOrNull check above.
        poi.badges[0]
    } else {
        null
    }
}
