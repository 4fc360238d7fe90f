/*
 * Holds immutable display state for one search item: optional key, name and icon URL, a selection
 * flag and a click callback.
 */
package unnamed

data class Sr1GuideSearchItemUiState(
    val searchKey: String? = null,
    val name: String? = null,
    val iconUrl: String? = null,
    val isSelected: Boolean = false,
    val onClick: () -> Unit
)
