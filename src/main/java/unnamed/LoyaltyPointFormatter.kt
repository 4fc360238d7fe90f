/*
 * Builds the styled earned-points text of a payment detail from a PointInfoModel. The title and a
 * space come first. Then a points part, a miles part, or both joined by a slash are appended as
 * plain text with icon tags. BookingPreviewFragment.appendSpan is then handed each tag, its value
 * and a style. The icons come from the private helper, which pads them on the right and bottom.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.facebook.widget.text.span.BetterImageSpan
import com.norvitix.android.R
import com.norvitix.android.network.models.PointInfoModel
import com.norvitix.android.ui.activity.bookingflow.BookingPreviewFragment

/**
 * The earned-points line of the payment detail: "title {points icon}120  / {mile icon}45", each
 * tag drawn as its icon (as DetailPointItem.buildPointText, without its reflective icon swap).
 */
object LoyaltyPointFormatter {
    private const val POINT_ICON_TAG = "{points icon}"
    private const val MILE_ICON_TAG = "{mile icon}"

    /** Null when the model is null or both values are zero. */
    @JvmStatic
    fun buildLoyaltyPointEarnString(itemModel: PointInfoModel?, context: Context, titleRes: Int): SpannableStringBuilder? {
        if (itemModel == null || (itemModel.basePoint == 0 && itemModel.baseAsiaMilesPoint == 0)) return null
        // One dp in pixels, used as the icons' right inset; for example, it is 3 on a density-3
        // screen.
        val offSet = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, context.resources.displayMetrics).toInt()
        val spanPoint = BetterImageSpan(icon(context, R.drawable.icon_aml_fullcolor, offSet), BetterImageSpan.ALIGN_CENTER)
        val spanC = BetterImageSpan(icon(context, R.drawable.icon_currency_or_m, offSet), BetterImageSpan.ALIGN_CENTER)
        var sb = SpannableStringBuilder(context.getString(titleRes)).append(" ")
        val points = itemModel.basePoint.toString()
        val miles = itemModel.baseAsiaMilesPoint.toString()
        // Values of zero or below count as absent here. With basePoint -5 and miles 0 the early
        // return is skipped and no branch matches, so only the title and space come back.
        if (itemModel.basePoint <= 0 && itemModel.baseAsiaMilesPoint > 0) {
            sb.append(MILE_ICON_TAG).append(miles)
            // spanPoint draws icon_aml_fullcolor and goes with the mile tag; spanC goes with the
            // points tag.
            sb = BookingPreviewFragment.appendSpan(context, sb, spanPoint, MILE_ICON_TAG, miles, R.style.AMLB18B)
        } else if (itemModel.basePoint > 0 && itemModel.baseAsiaMilesPoint <= 0) {
            sb.append(POINT_ICON_TAG).append(points)
            sb = BookingPreviewFragment.appendSpan(context, sb, spanC, POINT_ICON_TAG, points, R.style.BGY18B)
        } else if (itemModel.basePoint > 0 && itemModel.baseAsiaMilesPoint > 0) {
            sb.append(POINT_ICON_TAG).append(points).append("  / ").append(MILE_ICON_TAG).append(miles)
            // The span covers one character, the first slash in the text, and styles it BGY18M
            // while the numbers get bold styles.
            val slash = sb.toString().indexOf("/")
            sb.setSpan(TextAppearanceSpan(context, R.style.BGY18M), slash, slash + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            sb = BookingPreviewFragment.appendSpan(context, sb, spanC, POINT_ICON_TAG, points, R.style.BGY18B)
            sb = BookingPreviewFragment.appendSpan(context, sb, spanPoint, MILE_ICON_TAG, miles, R.style.AMLB18B)
        }
        return sb
    }

    private fun icon(context: Context, res: Int, offSet: Int): Drawable? {
        val d = ContextCompat.getDrawable(context, res) ?: return null
        d.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
        // The bounds grow by the same insets, so a 48 by 48 icon with a 3 px offset becomes 51 by
        // 51. A missing drawable yields null for the span.
        return InsetDrawable(d, 0, 0, offSet, 3).also { it.setBounds(0, 0, d.intrinsicWidth + offSet, d.intrinsicHeight + 3) }
    }
}
