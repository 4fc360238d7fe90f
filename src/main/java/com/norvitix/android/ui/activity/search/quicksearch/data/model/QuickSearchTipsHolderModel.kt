/*
 * Holds quick-search tip lists grouped by category, each nullable and null by default, plus a
 * mutable error code set after construction. isEmpty treats a null list and an empty list the same
 * way.
 */
package com.norvitix.android.ui.activity.search.quicksearch.data.model

data class QuickSearchTipsHolderModel(
    val cuisinesAndDishes: List<QuickSearchTipModel>? = null,
    val restaurants: List<QuickSearchTipModel>? = null,
    val offers: List<QuickSearchTipModel>? = null,
    val news: List<QuickSearchTipModel>? = null,
    val others: List<QuickSearchTipModel>? = null,
    val districts: List<QuickSearchTipModel>? = null,
    val landmarks: List<QuickSearchTipModel>? = null,
    val popular: List<QuickSearchTipModel>? = null,
    val recent: List<QuickSearchTipModel>? = null,
    val cuisines: List<QuickSearchTipModel>? = null,
    val location: List<QuickSearchTipModel>? = null,
    val custom: List<QuickSearchTipModel>? = null
) {
    /**
     * Declared in the class body, not the constructor, so the generated equals, hashCode, toString
     * and copy ignore it, and copy() returns an instance whose errorCode is null.
     */
    var errorCode: Int? = null

    /**
     * Returns true only when all twelve lists are null or empty. errorCode is not checked, so a
     * holder that carries an error but no tips still counts as empty.
     */
    fun isEmpty(): Boolean {
        return cuisinesAndDishes.isNullOrEmpty() &&
            restaurants.isNullOrEmpty() &&
            offers.isNullOrEmpty() &&
            news.isNullOrEmpty() &&
            others.isNullOrEmpty() &&
            districts.isNullOrEmpty() &&
            landmarks.isNullOrEmpty() &&
            popular.isNullOrEmpty() &&
            recent.isNullOrEmpty() &&
            cuisines.isNullOrEmpty() &&
            location.isNullOrEmpty() &&
            custom.isNullOrEmpty()
    }
}
