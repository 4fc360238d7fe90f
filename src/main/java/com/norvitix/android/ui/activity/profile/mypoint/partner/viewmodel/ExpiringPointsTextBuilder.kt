/*
 * Turns a points-history response into display text for one expiring-points amount, with thousands
 * grouping, so callers can tell a missing amount (null) from a formatted one.
 */
package com.norvitix.android.ui.activity.profile.mypoint.partner.viewmodel

import android.text.SpannableStringBuilder
import com.norvitix.android.network.models.PointsHistoryRoot
import java.text.DecimalFormat

// Formats the points of the second non-gift expiring entry; null when there are fewer than two entries
internal object ExpiringPointsTextBuilder : (PointsHistoryRoot?) -> SpannableStringBuilder? {
    override fun invoke(pointsHistory: PointsHistoryRoot?): SpannableStringBuilder? {
        val expText = SpannableStringBuilder()
        with(pointsHistory?.userPoint) {
            // A null history, user point or list counts as size 0, so any of them returns null
            // before anything is formatted.
            if ((this?.expiringPointsNonGift?.size?:0) >=2) {
                val expiringPointsNonGift = this?.expiringPointsNonGift?.getOrNull(1)?.points
                val pointsStyle = "#,###"
                // With "#,###", 1234567 becomes "1,234,567" and 0 becomes "0"; the grouping symbol
                // follows the default locale.
                val eptFormat = DecimalFormat(pointsStyle)
                val eptStr = eptFormat.format(expiringPointsNonGift)
                expText.append(eptStr)
            } else {
                return null
            }
        }
        return expText
    }
}
