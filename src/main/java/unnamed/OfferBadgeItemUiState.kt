/*
 * Holds an offer badge's nullable title and icon, two colour strings and icon dimensions.
 */
package unnamed

data class OfferBadgeItemUiState (
        val title: String?,
        val titleColor: String,
        val strokeColor: String,
        val icon: String?,
        val iconWidth: Int,
        val iconHeight: Int
    )
