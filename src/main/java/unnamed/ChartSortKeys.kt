/*
 * Maps an integer sort key to a chart key string. Any unlisted value goes to the last branch.
 */
package unnamed

class ChartSortKeys {
    fun keyFor(sortKey: Int) = when (sortKey) {
        0 -> "popular"
        3 -> "rating"
        6 -> "bookmarked"
        else -> "dessert"
    }
}
