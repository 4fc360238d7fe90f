package unnamed

/**
 * Tidies a formatted point label (LoyaltyRedeemItemViewModel.availablePointsText): a point type
 * with no icon token leaves an empty slot, so doubled and edge spaces are collapsed.
 */
object PointLabelFormatter {
    @JvmStatic
    fun cleanLabel(label: String): String = label.replace("\\s+".toRegex(), " ").trim()
}
