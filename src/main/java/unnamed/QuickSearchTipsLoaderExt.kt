/*
 * Extension functions on QuickSearchTipsLoader that gather quick-search tips into one
 * QuickSearchTipsHolderModel and then replay a holder back out. loadHolder asks loadSection for
 * twelve sections by numeric id. emitHolder walks the same twelve ids in the same order, calling
 * emitSection and then emitList for each. fetchHolder and emitTips only forward to these two.
 */
package unnamed

import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipsHolderModel

/**
 * Forwards its arguments unchanged to loadHolder.
 */
internal suspend fun QuickSearchTipsLoader.fetchHolder(
    requestId: Int,
    query: String,
    timeout: Int,
): QuickSearchTipsHolderModel = loadHolder(requestId, query, timeout)

internal suspend fun QuickSearchTipsLoader.loadHolder(
    requestId: Int,
    query: String,
    timeout: Int,
): QuickSearchTipsHolderModel {
    // Arguments are evaluated top to bottom, so the sections are requested one after another in
    // this order. A null from loadSection leaves that field of the holder null.
    return QuickSearchTipsHolderModel(
        cuisinesAndDishes = loadSection(requestId, query, SECTION_CUISINES_AND_DISHES, timeout)?.toList(),
        restaurants = loadSection(requestId, query, SECTION_RESTAURANTS, timeout)?.toList(),
        offers = loadSection(requestId, query, SECTION_OFFERS, timeout)?.toList(),
        news = loadSection(requestId, query, SECTION_NEWS, timeout)?.toList(),
        others = loadSection(requestId, query, SECTION_OTHERS, timeout)?.toList(),
        districts = loadSection(requestId, query, SECTION_DISTRICTS, timeout)?.toList(),
        landmarks = loadSection(requestId, query, SECTION_LANDMARKS, timeout)?.toList(),
        popular = loadSection(requestId, query, SECTION_POPULAR, timeout)?.toList(),
        // The recent section is loaded with 0 instead of 11
        recent = loadSection(
            requestId,
            query,
            SECTION_RECENT,
            if (timeout == TRENDING_REQUEST_TIMEOUT) 0 else timeout,
        )?.toList(),
        cuisines = loadSection(requestId, query, SECTION_CUISINES, timeout)?.toList(),
        location = loadSection(requestId, query, SECTION_LOCATION, timeout)?.toList(),
        custom = loadSection(requestId, query, SECTION_CUSTOM, timeout)?.toList(),
    )
}

/**
 * Forwards its arguments unchanged to emitHolder.
 */
internal suspend fun QuickSearchTipsLoader.emitTips(
    requestId: Int,
    query: String,
    tips: QuickSearchTipsHolderModel,
) {
    emitHolder(requestId, query, tips)
}

/**
 * Every section header is emitted even when its list is null; only the emitList call is skipped.
 * For example, a null news list still yields emitSection for id 3, with no items after it.
 */
internal suspend fun QuickSearchTipsLoader.emitHolder(
    requestId: Int,
    query: String,
    tips: QuickSearchTipsHolderModel,
) {
    emitSection(requestId, query, SECTION_CUISINES_AND_DISHES)
    tips.cuisinesAndDishes?.let { emitList(it) }

    emitSection(requestId, query, SECTION_RESTAURANTS)
    tips.restaurants?.let { emitList(it) }

    emitSection(requestId, query, SECTION_OFFERS)
    tips.offers?.let { emitList(it) }

    emitSection(requestId, query, SECTION_NEWS)
    tips.news?.let { emitList(it) }

    emitSection(requestId, query, SECTION_OTHERS)
    tips.others?.let { emitList(it) }

    emitSection(requestId, query, SECTION_DISTRICTS)
    tips.districts?.let { emitList(it) }

    emitSection(requestId, query, SECTION_LANDMARKS)
    tips.landmarks?.let { emitList(it) }

    emitSection(requestId, query, SECTION_POPULAR)
    tips.popular?.let { emitList(it) }

    emitSection(requestId, query, SECTION_RECENT)
    tips.recent?.let { emitList(it) }

    emitSection(requestId, query, SECTION_CUISINES)
    tips.cuisines?.let { emitList(it) }

    emitSection(requestId, query, SECTION_LOCATION)
    tips.location?.let { emitList(it) }

    emitSection(requestId, query, SECTION_CUSTOM)
    tips.custom?.let { emitList(it) }
}

/**
 * Section ids used by this file; 8 and 11 are not among them.
 */
private const val SECTION_CUISINES_AND_DISHES = 0
private const val SECTION_RESTAURANTS = 1
private const val SECTION_OFFERS = 2
private const val SECTION_NEWS = 3
private const val SECTION_OTHERS = 4
private const val SECTION_DISTRICTS = 5
private const val SECTION_LANDMARKS = 6
private const val SECTION_POPULAR = 7
private const val SECTION_RECENT = 9
private const val SECTION_CUISINES = 10
private const val SECTION_LOCATION = 12
private const val SECTION_CUSTOM = 13

/**
 * Only the recent section compares its timeout against this value. A timeout of 11 gives recent 0
 * and the other sections 11, while a timeout of 5 gives all twelve sections 5.
 */
private const val TRENDING_REQUEST_TIMEOUT = 11
