package unnamed

import android.content.Context

/**
 * A contract to describe the filter items of the home chart and their selection
 *
 */
interface ChartFilterContract {

    /**
     * use to describe the items of the filter
     * @return an instance of list of filter item
     */
    fun buildItems(context: Context): List<HomeRankFilterItem>

    /**
     * return the list of [HomeRankFilterItem]
     */
    val filterItems: List<HomeRankFilterItem>

    /**
     * update a new list
     */
    fun updateItems(list: List<HomeRankFilterItem>)

    /**
     * Stores the given list as the new filterItems; ChartFilterList keeps this reference without
     * copying it.
     */
    fun replaceItems(newItems: List<HomeRankFilterItem>)

    /**
     * The selected key
     */
    val selectedKey: String

    /**
     * The selected label
     */
    val selectedLabel: String

    /**
     * Select an item by key
     */
    fun select(key: String)

    /**
     * The selected items
     */
    val selectedItems: List<HomeRankFilterItem>

    /**
     * Formats an item by its label alone. It can be passed wherever a (HomeRankFilterItem) ->
     * CharSequence function is expected.
     */
    object DurationText : (HomeRankFilterItem) -> CharSequence {
        override fun invoke(p1: HomeRankFilterItem): CharSequence = p1.name
    }
}
