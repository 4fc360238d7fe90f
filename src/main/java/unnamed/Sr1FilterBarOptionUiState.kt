/*
 * Holds display state for one filter bar option; equals also compares the onClick lambda, not only
 * hash.
 */
package unnamed

data class  Sr1FilterBarOptionUiState (
    val name: String? = null,
    val filterName: String? = null,
    val iconUrl: String? = null,
    val isTapped: Boolean = false,
    val isDimmed: Boolean = false,
    val isSelected: Boolean = false,
    val showArrow: Boolean = false,
    val hash: String,
    val onClick: () -> Unit
)
