package unnamed

import com.norvitix.android.R
import com.norvitix.android.ui.enums.ChartTypeEnum

/**
 * The ranking chart's filter chips in page order (as ChartFragment orders its pages): the label,
 * the chart type code (ChartTypeEnum) and the chart key the API takes for it (ChartSortKeys).
 */
enum class ChartFilterType(val labelRes: Int, val sortKey: Int) {
    Rating(R.string.chart_best_rating, ChartTypeEnum.bestRatingPoi.value()),
    Popular(R.string.chart_most_popular, ChartTypeEnum.mostPopularPoi.value()),
    Bookmarked(R.string.chart_most_bookmarked, ChartTypeEnum.mostBookmarked.value()),
    Dessert(R.string.chart_best_dessert, ChartTypeEnum.bestDessert.value());

    val key: String
        get() = ChartSortKeys().keyFor(sortKey)

    companion object {
        fun filterTypes(): List<ChartFilterType> = values().toList()

        /** The chart of a ChartTypeEnum code; an unknown code gets the first chart (rating). */
        fun fromType(type: Int): ChartFilterType = values().firstOrNull { it.sortKey == type } ?: Rating
    }
}
