package unnamed

/**
 * Title and icon are optional, while both colors are non-null strings.
 */
data class OfferSr1BadgeItemUiState (
        val title: String?,
        val titleColor: String,
        val strokeColor: String,
        val icon: String?,
        val iconWidth: Int,
        val iconHeight: Int
    )
