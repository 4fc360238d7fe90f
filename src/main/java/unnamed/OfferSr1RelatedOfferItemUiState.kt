/*
 * Immutable display data for one related-offer row, including its click handler.
 */
package unnamed

data class OfferSr1RelatedOfferItemUiState(
    val title: String?,
    val content: String?,
    val price: CharSequence?,
    val tag: String?,
    val icon: String?,
    val timerIcon: Int,
    val onClick: () -> Unit
)
