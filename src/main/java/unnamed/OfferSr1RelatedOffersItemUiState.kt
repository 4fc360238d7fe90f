/*
 * Holds the related offer item states together with a header click callback.
 */
package unnamed

data class OfferSr1RelatedOffersItemUiState(
    val uiStateList: List<OfferSr1RelatedOfferItemUiState>,
    val onHeaderClick: () -> Unit,
)
