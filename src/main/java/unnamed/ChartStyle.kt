/*
 * Lists the chart kinds, each with the name sent to the chart API, a string resource for its label
 * and a numeric id.
 */
package unnamed

import com.daltelor.R

sealed class ChartStyle(val chartApiCallName: String, val nameRes: Int, val id: Int) {

    object BestRatingPoi : ChartStyle("bestRatingPoi", R.string.chart_best_rating, id = 0)

    object MostPopularPoi : ChartStyle("mostPopularPoi", R.string.chart_most_popular ,id = 3)

    object BestDessert : ChartStyle("bestDessert", R.string.chart_best_dessert, id = 4)

    object MostBookmarked : ChartStyle("mostBookmarked", R.string.chart_most_bookmarked, id = 6)

    companion object {
        /**
         * The display order starts with MostBookmarked and does not follow the ids, which are 0,
         * 3, 4 and 6.
         */
        fun all(): List<ChartStyle> {
            return listOf(
                MostBookmarked,
                BestRatingPoi,
                MostPopularPoi,
                BestDessert
            )
        }
    }

}
