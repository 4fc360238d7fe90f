/*
 * Holds a list of item UI states and a header click callback.
 */
package unnamed

data class NewsSr1RelatedNewsListItemUiState(
    val uiStateList: List<NewsSr1RelatedNewsItemUiState>,
    val onHeaderClick: () -> Unit,
)
