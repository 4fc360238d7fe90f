package unnamed

import android.content.Context

/**
 * Size helpers of the editor and template UI, in dp and screen pixels; the conversions are those of
 * DisplayUtils.
 */
class SizeUtil {
    companion object {
        @JvmField
        val INSTANCE: Companion = this

        @JvmStatic
        fun dp2px(dp: Float): Int = DisplayUtils.dp2px(dp)

        @JvmStatic
        fun dp(dp: Float): Int = DisplayUtils.dp2px(dp)

        @JvmStatic
        fun dpToPx(dp: Int): Int = DisplayUtils.dp2px(dp.toFloat())

        @JvmStatic
        fun getScreenWidth(context: Context): Int = DisplayUtils.getScreenWidth(context)
    }
}
