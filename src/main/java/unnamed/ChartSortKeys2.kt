/*
 * Named constants that pair integer sort keys with string sort identifiers for chart sorting.
 */
package unnamed

object ChartSortKeys2 {
    const val SORT_KEY_0 = 0
    const val MOST_BOOKMARKED = "mostBookmarked"
    const val SORT_KEY_3 = 3
    const val BEST_RATING_POI = "bestRatingPoi"
    const val SORT_KEY_4 = 4
    const val MOST_POPULAR_POI = "mostPopularPoi"
    const val SORT_KEY_6 = 6
    const val BEST_DESSERT = "bestDessert"
}
