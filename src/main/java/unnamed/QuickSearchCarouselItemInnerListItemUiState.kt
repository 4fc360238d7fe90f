/*
 * UI state for one inner list entry, holding display text, an optional search key, a more-flag and
 * a click handler.
 */
package unnamed

data class QuickSearchCarouselItemInnerListItemUiState(
    val headerTitle: String = "",
    val title: String = "",
    val searchKey: String? = null,
    val isMore: Boolean = false,
    val onClick: () -> Unit) {
    companion object {
        const val DEFAULT_INDEX = 0
    }
}
