package unnamed

/**
 * Items currently marked as selected.
 */
fun ChartFilterContract.selectedItems(): List<HomeRankFilterItem> =
    filterItems.filter { it.isSelected }

/**
 * "&" when more than one item is selected, otherwise empty.
 */
fun ChartFilterContract.separator(): String =
    if (selectedItems().size > 1) "&" else ""

/**
 * Selected items joined with the contract's separator.
 */
fun ChartFilterContract.joinLabels(): String =
    selectedItems().joinToString(separator()) { it.query }

/**
 * Selects the item with the given id and deselects every other selected item.
 */
fun ChartFilterContract.toggleSelection(id: String) {
    // Done in a single pass. Every other selected item is cleared and the target is set. An
    // unknown id deselects everything, and items sharing the id all become selected.
    filterItems.forEachIndexed { i, item ->
        val isTarget = item.query == id
        when {
            item.isSelected && !isTarget -> {
                // Items are replaced with copies, not mutated, so filterItems must return a
                // mutable list.
                (filterItems as MutableList<HomeRankFilterItem>)[i] =
                    filterItems[i].copy(isSelected = false)
            }
            isTarget -> {
                (filterItems as MutableList<HomeRankFilterItem>)[i] =
                    filterItems[i].copy(isSelected = true)
            }
        }
    }
}
