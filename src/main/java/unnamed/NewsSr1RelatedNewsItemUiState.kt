/*
 * Holds a related-news item's title, icon and click action for display.
 */
package unnamed

data class NewsSr1RelatedNewsItemUiState(
    val title: String?,
    val icon: String?,
    val onClick: () -> Unit,
)
