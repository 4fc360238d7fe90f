/*
 * Holds the display data for an image card (title, description, button text, price fields and an
 * optional leading drawable) and picks its colors from a sealed BizType. Each BizType object gives
 * a background color resource plus button and price text colors, using defaults where it omits
 * them. The derived type marks the card as title-only.
 */
package unnamed

import android.os.Parcelable
import com.norvitix.mpsdk.R

data class ImageBizViewModel(
    val title: String?,
    val desc: String?,
    val btnText: String?,
    val price: String? = null,
    val originalPrice: String? = null,
    val soldAmount: String? = null,
    val bizType: BizType,
    val originModel: Parcelable? = null,
    val drawableStart: Any? = null,
    val drawableStartWidth: Int? = null,
    val drawableStartHeight: Int? = null,
) {
    val bizTypeColor = bizType.color
    val bizTypeBtnTextColor = bizType.btnTextColor
    val bizTypePriceTextColor = bizType.priceTextColor
    /**
     * Only price and desc decide this. For example, desc null with price "9" still gives
     * TYPE_GENERAL.
     */
    val type = if (price == null && desc == null) {
        TYPE_TITLE_ONLY
    } else {
        TYPE_GENERAL
    }

    sealed class BizType(
        val color: Int,
        val btnTextColor: Int = R.color.w,
        val priceTextColor: Int = R.color.dr
    ) {
        object Plain : BizType(R.color.dr)

        object Tinted : BizType(R.color.dr)

        /**
         * Overrides the button text color with R.color.br but keeps the default price text color.
         */
        object Bordered : BizType(R.color.y, R.color.br)

        /**
         * Sets all three colors from the other R class, so no defaults apply.
         */
        object Premium : BizType(
            com.norvitix.android.R.color.premium_bg,
            com.norvitix.android.R.color.premium_gold_text,
            com.norvitix.android.R.color.premium_bg
        )

        object Takeaway : BizType(R.color.takeaway_theme)

        object Voucher : BizType(com.norvitix.android.R.color.voucher_green)
    }

    companion object {
        const val TYPE_GENERAL = 1
        const val TYPE_TITLE_ONLY = 2
    }
}
