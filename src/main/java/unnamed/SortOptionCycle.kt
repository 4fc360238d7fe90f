/*
 * Holds a two-step sort choice that starts on the default recommendation and can move on to the
 * new-POI recommendation. The two options are private objects chained through next(), and every
 * display query is forwarded to a SortCycler seeded with the default. reset() puts the cycler back
 * on the default, and advance() moves it to whatever its next() returns.
 */
package unnamed

import com.norvitix.android.ui.activity.sr1.list.SearchSortModeEnum

class SortOptionCycle : SortGroup {

    private val newPoiOption = object : SortOption {
        override fun styleRes(): Int = com.norvitix.mpsdk.R.style.O12N
        override fun labelRes(): Int = com.daltelor.R.string.new_poi_sort_recommended
        override fun iconRes(): Int = com.norvitix.android.R.drawable.icon_sorting_recommend
        override fun sortMode(): SearchSortModeEnum = SearchSortModeEnum.NewPoiRecommend
        // End of the chain: this option names no successor.
        override fun next(): SortOption? = null
    }

    private val defaultOption = object : SortOption {
        override fun styleRes(): Int = com.norvitix.mpsdk.R.style.BR12N
        override fun labelRes(): Int = com.daltelor.R.string.restaurant_review_recommend
        override fun iconRes(): Int = com.norvitix.android.R.drawable.icon_sorting_recommend_off
        override fun sortMode(): SearchSortModeEnum = SearchSortModeEnum.Default
        // Links the default to the new-POI option, so the chain runs default, then new-POI.
        override fun next(): SortOption? = newPoiOption
    }

    private val cycler = SortCycler(defaultOption)

    override fun reset() = cycler.setCurrent(defaultOption)

    override fun advance() = cycler.setCurrent(cycler.next())

    override fun styleRes(): Int = cycler.styleRes()

    override fun iconRes(): Int = cycler.iconRes()

    override fun labelRes(): Int = cycler.labelRes()

    override fun sortMode(): SearchSortModeEnum = cycler.sortMode()

    override fun nextOption(): SortOption = cycler.next()
}
