package unnamed

/**
 * One label chip under a restaurant in the eat-where list: its text (with any badge or token icon
 * spans) and its colours.
 */
data class ExploreLabelItem(
    val label: CharSequence,
    val backgroundColor: Int,
    val textColor: Int,
)
