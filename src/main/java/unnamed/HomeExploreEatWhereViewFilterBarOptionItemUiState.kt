/*
 * Holds one filter-bar option's label, search key, selection state and click callback; type and
 * status stay null unless given.
 */
package unnamed

data class HomeExploreEatWhereViewFilterBarOptionItemUiState(
    val title: String,
    val searchKey: String,
    val isSelected: Boolean,
    val type: String? = null,
    val status: Int? = null,
    val onClick: () -> Unit
)
