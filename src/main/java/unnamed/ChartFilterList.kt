/*
 * Builds the home chart filter items from ChartFilterType.filterTypes() and serves them through
 * ChartFilterContract. The list is built once at construction, and afterwards it changes only when
 * replaceItems or updateItems swaps in a whole new list. The selection getters and select pass the
 * work on to helpers that keep the selection rules.
 */
package unnamed

import android.content.Context

/**
 * Build up filters of home chart
 */
class ChartFilterList(context: Context, private val preSelect: Int? = null) :
        ChartFilterContract {

    // Create list
    private var items: List<HomeRankFilterItem> = buildItems(context)

    /**
     * Returns the current list itself, not a copy.
     */
    override val filterItems: List<HomeRankFilterItem>
        get() = items

    override fun replaceItems(newItems: List<HomeRankFilterItem>) {
        items = newItems
    }

    /**
     * toMutableList copies the caller's list first, so later changes the caller makes to its own
     * list do not reach the stored items.
     */
    override fun updateItems(list: List<HomeRankFilterItem>) = replaceItems(list.toMutableList())

    override val selectedKey: String
        get() = joinLabels()

    override val selectedLabel: String
        get() = selectedItems().joinToString(separator(), transform = ChartFilterContract.DurationText)

    override val selectedItems: List<HomeRankFilterItem>
        get() = selectedItems()

    override fun select(key: String) {
        toggleSelection(key)
    }

    /**
     * An item starts selected only when preSelect matches its sortKey. For example, preSelect = 3
     * selects the type whose sortKey is 3, and a null preSelect selects none. The sortKey also
     * becomes the item id.
     */
    override fun buildItems(context: Context) =
            ChartFilterType.filterTypes().map {
                HomeRankFilterItem(
                        name = context.getString(it.labelRes),
                        query = it.key,
                        isSelected = preSelect != null && it.sortKey == preSelect,
                        id = it.sortKey
                )
            }.toMutableList()

}
